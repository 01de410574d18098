package unnamed;

import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Editable;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import java.nio.ByteBuffer;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final TextView textView;

    public final SurroundingTextHelper textHelper;

    public EmojiInputConnection(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // False makes the wrapper immutable, so setTarget cannot swap the wrapped connection
        // later.
        super(inputConnection, false);
        this.textView = textView;
        this.textHelper = new SurroundingTextHelper(10);
        // get() is reached only once the static instance is set, and load state 1 is the only
        // state that writes extras; otherwise the editor info is left untouched.
        if (EmojiSupport.instance != null) {
            EmojiSupport emojiSupport = EmojiSupport.get();
            if (emojiSupport.getLoadState() == 1) {
                if (editorInfo == null) {
                    return;
                }
                // EditorInfo.extras may be null, so a bundle is created before any key is put.
                if (editorInfo.extras == null) {
                    editorInfo.extras = new Bundle();
                }
                EmojiSupportHelper helper = emojiSupport.helper;
                BaseBundle baseBundle = editorInfo.extras;
                // Report the loaded emoji metadata version to the keyboard
                FlatBufferTable metadataList = (EmojiMetadataList) ((EmojiMetadataRepo) helper.metadataRepo).metadataList;
                // offset(4) returns 0 when the field is absent, and version 0 is then reported;
                // otherwise the int is read at the field offset plus the table position in the
                // buffer.
                int versionOffset = metadataList.offset(4);
                baseBundle.putInt("android.support.text.emoji.emojiCompat_metadataVersion", versionOffset != 0 ? ((ByteBuffer) metadataList.buffer).getInt(versionOffset + metadataList.position) : 0);
                editorInfo.extras.putBoolean("android.support.text.emoji.emojiCompat_replaceAll", false);
            }
        }
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingText(int beforeLength, int afterLength) {
        // The helper returning true means it handled the delete, and the wrapped connection is
        // only asked otherwise, so text is not deleted twice; false here means lengths count
        // UTF-16 chars.
        return SurroundingTextHelper.handleDelete(this, this.textView.getEditableText(), beforeLength, afterLength, false) || super.deleteSurroundingText(beforeLength, afterLength);
    }

    @Override // android.view.inputmethod.InputConnectionWrapper, android.view.inputmethod.InputConnection
    public final boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
        // Same flow with true, so the lengths count code points instead of chars.
        return SurroundingTextHelper.handleDelete(this, this.textView.getEditableText(), beforeLength, afterLength, true) || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
    }
}
