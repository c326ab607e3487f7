// Stand-in for superadapter (org.byteam.superadapter), not served here: the bind call of an adapter.
package org.byteam.superadapter;

public interface IViewBindData<T, VH> {
    void onBind(VH holder, int viewType, int layoutPosition, T item);
}
