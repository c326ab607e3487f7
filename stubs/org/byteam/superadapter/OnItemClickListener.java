// Stand-in for superadapter (org.byteam.superadapter), not served here.
package org.byteam.superadapter;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View itemView, int viewType, int position);
}
