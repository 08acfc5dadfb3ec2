// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), written for this project.
package com.bigkoo.convenientbanner.listener;

/** A click on the banner page showing the data at position. */
public interface OnItemClickListener {
    void onItemClick(int position);
}
