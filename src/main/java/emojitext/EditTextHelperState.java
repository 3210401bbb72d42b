package emojitext;

import android.widget.EditText;

import emoji.EmojiWatcher;

/**
 * An EditText and the emoji watcher attached to it.
 */
public final class EditTextHelperState {
    public EditText editText;
    public EmojiWatcher watcher;
}
