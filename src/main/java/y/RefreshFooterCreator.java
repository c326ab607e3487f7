package y;

import android.content.Context;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

/**
 * Makes the "load more" footer of the app's refresh layouts.
 */
public final class RefreshFooterCreator implements DefaultRefreshFooterCreator {
    public final int kind;

    public RefreshFooterCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        return new ClassicsFooter(context);
    }
}
