package com.bigkoo.convenientbanner.listener;

/**
 * Stand-in for ConvenientBanner's item click listener (the library is not served by the registries
 * here).
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
