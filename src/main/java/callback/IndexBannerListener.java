package callback;

import com.quarato.chatassistant.adapter.IndexMainAdapter;
import com.quarato.chatassistant.model.BannerBean;
import com.youth.banner.listener.OnBannerListener;

import java.util.List;

/**
 * Banner click handler for the index list. It maps the clicked position to the banner list it was
 * built with and forwards both to the adapter's listener.
 */
public class IndexBannerListener implements OnBannerListener {
    public final IndexMainAdapter adapter;
    public final List<BannerBean> banners;

    public IndexBannerListener(IndexMainAdapter adapter, List<BannerBean> banners) {
        this.adapter = adapter;
        this.banners = banners;
    }

    @Override
    public void OnBannerClick(int position) {
        // banners must be the same list the banner displays, or the position picks the wrong
        // entry.
        adapter.listener.onBannerClick(position, banners.get(position));
    }
}
