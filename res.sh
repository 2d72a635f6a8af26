#!/bin/bash
# Called by exec-maven-plugin in generate-sources, after maven-dependency-plugin copied
# every AAR (and the PullToRefresh apklib) to target/aars/<scope>/<groupId>.<artifactId>.<type>.
#  1. unzips each AAR, and its classes.jar (+ libs/*.jar) into target/classes
#     (compile scope) or target/test-classes (test scope: androidx.test monitor etc.);
#     unzips the apklib and puts its Java sources beside R (its WebView classes need the removed FloatMath)
#  2. runs Debian's aapt over src/main/res + every library res/ folder:
#     R.java for com.bc.ritao, com.bc.widget and each library package -> target/generated-sources/r
#     compiled resources + manifest             -> target/resources.ap_ (Robolectric's android_resource_apk)
set -euo pipefail
cd "$(dirname "$0")"
T=target
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f $FW ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=(-S src/main/res)
pkgs=(com.bc.widget)
for sd in $T/aars/*/; do
  scope=$(basename $sd)            # compile, runtime, test (useSubDirectoryPerScope)
  out=$T/classes; [ $scope = test ] && out=$T/test-classes
  for aar in $sd*.aar $sd*.apklib; do
    [ -f "$aar" ] || continue
    d=${aar%.*}
    rm -rf "$d"; unzip -qo "$aar" -d "$d"
    [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $out
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $out; done
    [ $scope = test ] && continue
    if [ -d "$d/src" ]; then
      cp -r "$d/src/." $T/generated-sources/r/
      rm -f $T/generated-sources/r/com/handmark/pulltorefresh/library/PullToRefreshWebView.java \
            $T/generated-sources/r/com/handmark/pulltorefresh/library/extras/PullToRefreshWebView2.java
      pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
    if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res+=(-S "$d/res"); fi
    if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
  done
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
set -x
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml "${res[@]}" "${assets[@]}" \
  -I $FW --extra-packages "$extra" \
  -J $T/generated-sources/r -F $T/resources.ap_
