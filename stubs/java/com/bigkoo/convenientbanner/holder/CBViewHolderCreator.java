// Stand-in for ConvenientBanner (com.bigkoo.convenientbanner), written for this project.
package com.bigkoo.convenientbanner.holder;

/** Gives the banner a new Holder for each page it creates. */
public interface CBViewHolderCreator<H> {
    H createHolder();
}
