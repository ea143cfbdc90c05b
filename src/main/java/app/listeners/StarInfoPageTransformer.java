/*
 * Scales and fades ViewPager pages by their offset from the centre. For example, positions -0.5
 * and 0.5 both give scaleY 0.9 and alpha 0.75, so pages shrink and fade evenly on both sides. At 1
 * or beyond, pages are held at alpha 0.3 and scale 0.8, while -2 yields alpha 0 and scaleY 0.6.
 */
package app.listeners;

import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.quarato.chatassistant.fragment.StarInfoFragment;

public class StarInfoPageTransformer implements ViewPager.PageTransformer {
    public final StarInfoFragment fragment;

    public StarInfoPageTransformer(StarInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        if (position < 0) {
            page.setScaleY(1.0F + (0.2F * position));
            page.setAlpha(1.0F + (position * 0.5F));
        } else if (position < 1.0F) {
            page.setAlpha(1.0F - (position * 0.5F));
            page.setScaleY(1.0F + (position * -0.2F));
        } else {
            page.setAlpha(0.3F);
            page.setScaleY(0.8F);
        }
    }
}
