/*
 * Stand-in for ConvenientBanner's OnItemClickListener (com.bigkoo.convenientbanner), which no
 * registry serves: told the position in the page list of a clicked page.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
