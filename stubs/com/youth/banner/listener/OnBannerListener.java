// Stand-in for the Banner library (com.youth.banner): reports a click on the shown image.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
