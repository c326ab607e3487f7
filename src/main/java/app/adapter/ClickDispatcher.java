package app.adapter;

import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
  
  public final UserCardAdapter owner;
  public final int position;
  public final int viewType;

  public ClickDispatcher(UserCardAdapter owner, int position, int viewType) {
    this.owner = owner;
    this.position = position;
    this.viewType = viewType;
  }

  @Override
  public void onClick(View v) {
    // viewType 0 toggles the selection, every other value opens the item. With no listener, the click is ignored.
    switch (viewType) {
      case 0 -> {
        if (owner.listener != null) {
          owner.listener.onItemSelectClicked(position);
        }
      }
      default -> {
        if (owner.listener != null) {
          owner.listener.onPrimaryClicked(position);
        }
      }
    }
  }
}
