package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import co.soldario.R;

/**
 * View binding of the fragment_chat_messages layout: the header, the message list and the input
 * that ChatMessagesFragment reads.
 */
public final class FragmentChatMessagesBinding implements ViewBinding {
    private final View root;
    public final ToolBar toolBar;
    public final ContentChatScreen contentChatScreen;

    private FragmentChatMessagesBinding(View root) {
        this.root = root;
        this.toolBar = new ToolBar(root.findViewById(R.id.toolBar));
        this.contentChatScreen = new ContentChatScreen(root.findViewById(R.id.contentChatScreen));
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static FragmentChatMessagesBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_chat_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentChatMessagesBinding bind(View root) {
        return new FragmentChatMessagesBinding(root);
    }

    /** The header: the other user's picture, name and typing state. */
    public static final class ToolBar implements ViewBinding {
        private final View root;
        public final Toolbar toolbar;
        public final View profileHeader;
        public final ImageView profileImage;
        public final TextView nameText;
        public final TextView typingText;

        ToolBar(View root) {
            this.root = root;
            this.toolbar = root.findViewById(R.id.toolbar);
            this.profileHeader = root.findViewById(R.id.profileHeader);
            this.profileImage = root.findViewById(R.id.profileImage);
            this.nameText = root.findViewById(R.id.nameText);
            this.typingText = root.findViewById(R.id.typingText);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The conversation: the safety note, the messages and the input row. */
    public static final class ContentChatScreen implements ViewBinding {
        private final View root;
        public final Disclaimer disclaimerContent;
        public final RecyclerView messagesRecyclerView;
        public final EditText messageInput;
        public final ImageView sendButton;

        ContentChatScreen(View root) {
            this.root = root;
            this.disclaimerContent = new Disclaimer(root.findViewById(R.id.disclaimerContent));
            this.messagesRecyclerView = root.findViewById(R.id.messagesRecyclerView);
            this.messageInput = root.findViewById(R.id.messageInput);
            this.sendButton = root.findViewById(R.id.sendButton);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }

    /** The safety note shown the first time a conversation opens. */
    public static final class Disclaimer implements ViewBinding {
        private final View root;
        public final View mainConstraintLayout;
        public final View bgDisclaimer;
        public final TextView disclaimerText;
        public final View closeButton;

        Disclaimer(View root) {
            this.root = root;
            this.mainConstraintLayout = root.findViewById(R.id.mainConstraintLayout);
            this.bgDisclaimer = root.findViewById(R.id.bgDisclaimer);
            this.disclaimerText = root.findViewById(R.id.disclaimerText);
            this.closeButton = root.findViewById(R.id.closeButton);
        }

        @Override
        public View getRoot() {
            return root;
        }
    }
}
