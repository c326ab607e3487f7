package contract;

/** The companion chat screen that AiChatPresenter reports to (the callbacks hand on to AiDetailActivity). */
public interface AiDetailView {
}
