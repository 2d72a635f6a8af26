#!/bin/bash
# Starts the app under Robolectric (its host) against the stub shop server and shows its first
# screen: prints the screen's texts and, where the machine can draw, saves target/start.png.
cd "$(dirname "$0")"
mode=LEGACY; [ "$(uname -m)" = x86_64 ] && mode=NATIVE
mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dgraphics.mode=$mode -DtrimStackTrace=false
