/*
 * Inflates the result layout and resolves three buttons, two images, a frame, four texts and a
 * promo-code layout by id into a ResultBinding. inflate creates the view detached, attaches it to
 * a parent only when asked, and passes it to bind. bind checks eleven ids in a fixed order and
 * throws at the first missing one, so a ResultBinding exists only for a complete layout.
 */
package app.view.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import ru.melrano.green_marathon.R;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.annotation.Nullable;

public final class ResultBinding implements ViewBinding {
    @NonNull
    public final ImageView ivChallengeAchievement;
    @NonNull
    public final ImageView ivChallengeImage;
    @NonNull
    public final TextView tvNoPromoCodeHint;
    @NonNull
    public final TextView tvPromoCode;

    @NonNull
    public final LinearLayout vgPromoCode;
    @NonNull
    public final Button btnBackToChallengeList;
    @NonNull
    public final Button btnChallengeResultDetails;
    @NonNull
    public final Button btnChallengeResultDonate;
    @NonNull
    public final TextView tvResultTitle;
    @NonNull
    public final LinearLayout root;
    @NonNull
    public final TextView tvResultDescription;
    @NonNull
    public final FrameLayout pbChallengeResult;

    /**
     * Arguments go by position, not by their names: closeButton becomes btnBackToChallengeList,
     * shareButton btnChallengeResultDetails, icon1 ivChallengeAchievement, frameLayout
     * pbChallengeResult, statsLabel tvNoPromoCodeHint, durationLabel tvPromoCode, durationText
     * tvResultDescription, label4 tvResultTitle and footer vgPromoCode. bind passes views in that
     * order, and swapping two of one type compiles but crosses the fields.
     */
    public ResultBinding(@NonNull LinearLayout root, @NonNull Button closeButton, @NonNull Button shareButton,
                          @NonNull Button button3, @NonNull ImageView icon1, @NonNull ImageView icon2,
                          @NonNull FrameLayout frameLayout, @NonNull TextView statsLabel, @NonNull TextView durationLabel,
                          @NonNull TextView durationText, @NonNull TextView label4, @NonNull LinearLayout footer) {
        this.root = root;
        this.btnBackToChallengeList = closeButton;
        this.btnChallengeResultDetails = shareButton;
        this.btnChallengeResultDonate = button3;
        this.ivChallengeAchievement = icon1;
        this.ivChallengeImage = icon2;
        this.pbChallengeResult = frameLayout;
        this.tvNoPromoCodeHint = statsLabel;
        this.tvPromoCode = durationLabel;
        this.tvResultDescription = durationText;
        this.tvResultTitle = label4;
        this.vgPromoCode = footer;
    }

    @NonNull
    @Override
    public View getRoot() { return root; }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout attributes are not resolved against any parent, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater does not attach; addView below does, and it needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ResultBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Eleven lookups run in this order; the first null breaks out with id naming it, and only
        // a full set reaches the return.
        missingId: {
            id = R.id.btnBackToChallengeList;
            Button btnBackToChallengeList = rootView.findViewById(id);
            if (btnBackToChallengeList == null) {
                break missingId;
            }

            id = R.id.btnChallengeResultDetails;
            Button btnChallengeResultDetails = rootView.findViewById(id);
            if (btnChallengeResultDetails == null) {
                break missingId;
            }

            id = R.id.btnChallengeResultDonate;
            Button btnChallengeResultDonate = rootView.findViewById(id);
            if (btnChallengeResultDonate == null) {
                break missingId;
            }

            id = R.id.ivChallengeAchievement;
            ImageView ivChallengeAchievement = rootView.findViewById(id);
            if (ivChallengeAchievement == null) {
                break missingId;
            }

            id = R.id.ivChallengeImage;
            ImageView ivChallengeImage = rootView.findViewById(id);
            if (ivChallengeImage == null) {
                break missingId;
            }

            id = R.id.pbChallengeResult;
            // pbChallengeResult is found as a FrameLayout; a view of another type under this id
            // makes the assignment throw ClassCastException.
            FrameLayout pbChallengeResult = rootView.findViewById(id);
            if (pbChallengeResult == null) {
                break missingId;
            }

            id = R.id.tvNoPromoCodeHint;
            TextView tvNoPromoCodeHint = rootView.findViewById(id);
            if (tvNoPromoCodeHint == null) {
                break missingId;
            }

            id = R.id.tvPromoCode;
            TextView tvPromoCode = rootView.findViewById(id);
            if (tvPromoCode == null) {
                break missingId;
            }

            id = R.id.tvResultDescription;
            TextView tvResultDescription = rootView.findViewById(id);
            if (tvResultDescription == null) {
                break missingId;
            }

            id = R.id.tvResultTitle;
            TextView tvResultTitle = rootView.findViewById(id);
            if (tvResultTitle == null) {
                break missingId;
            }

            id = R.id.vgPromoCode;
            LinearLayout vgPromoCode = rootView.findViewById(id);
            if (vgPromoCode == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's top view is not a LinearLayout.
            return new ResultBinding((LinearLayout) rootView, btnBackToChallengeList, btnChallengeResultDetails, btnChallengeResultDonate, ivChallengeAchievement, ivChallengeImage, pbChallengeResult, tvNoPromoCodeHint, tvPromoCode, tvResultDescription, tvResultTitle, vgPromoCode);
        }
        // Example: with the three buttons and both images found but pbChallengeResult missing, id
        // is R.id.pbChallengeResult here, and its full resource name in package:type/entry form
        // ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as NullPointerException, not as a dedicated exception type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
