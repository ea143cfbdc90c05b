/*
 * Banner click handler for the verbal-trick page. It maps the clicked position to the banner list
 * it was built with and forwards both to HomeVerbalTrickAdapter's listener.
 */
package callback;

import com.quarato.chatassistant.adapter.HomeVerbalTrickAdapter;
import com.quarato.chatassistant.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

public class VerbalTrickBannerListener implements OnBannerListener {
    public final HomeVerbalTrickAdapter adapter;
    public final List<BannerBean> banners;

    public VerbalTrickBannerListener(HomeVerbalTrickAdapter adapter, List<BannerBean> banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // banners must match the list the banner displays, so that the positions line up.
        adapter.listener.onBannerClick(position, banners.get(position));
    }
}
