package app.chat;

import androidx.fragment.app.Fragment;

/** Base of the chat input panels (emoji pages, more actions), shown as fragments below the input line. */
public class ChatView extends Fragment {
}
