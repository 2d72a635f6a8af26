/*
 * Collects the texts in a view tree depth first, skipping any view that is not VISIBLE along with
 * all of its descendants.
 */
package com.bc.ritao;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** The non-empty texts a view shows (its own and its shown children's), in layout order. */
public class ShownTexts {

    public static List<String> of(View view) {
        List<String> texts = new ArrayList<>();
        add(view, texts);
        return texts;
    }

    private static void add(View view, List<String> texts) {
        // Only the view's own flag is checked here. Because recursion starts at the root, a hidden
        // parent skips its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) add(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
