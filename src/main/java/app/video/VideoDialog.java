/*
 * Dialog bound to a VideoActivity that can notify the activity when back is pressed, before normal
 * dismissal.
 */
package app.video;

import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import ru.melrano.video.VideoActivity;

public final class VideoDialog extends Dialog {

    public final VideoActivity act;

    @Override
    public void onBackPressed() {

        // When the activity's ingnoreDissmis flag is set, the activity's static handler runs
        // first; in every case super then applies the default back handling.
        if (act.ingnoreDissmis) {
            VideoActivity.onDialogBackPressed(act);
        }

        super.onBackPressed();
    }

    public VideoDialog(@NonNull VideoActivity ctx, @NonNull Context __context, int __themeResId) {
        super(__context, __themeResId);
        this.act = ctx;

    }



}
