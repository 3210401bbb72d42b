package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Watches the text typed into editText for emoji. No emoji font is bundled, so the text stays as typed.
 */
public final class EmojiWatcher implements TextWatcher {
    public final EditText editText;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
