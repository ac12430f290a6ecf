/*
 * Binds the trainings screen layout to typed view fields. inflate builds the view tree and hands
 * it to bind. bind looks up each required child by id and either returns a binding holding all of
 * them or throws. The binding keeps nothing beyond its final fields, so an instance stays tied to
 * the tree it was bound from.
 */
package app.features.trainings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import ru.melrano.green_marathon.R;

/**
 * View binding for R.layout.fragment_trainings.
 */
public final class FragmentTrainingsBinding implements ViewBinding {
    /**
     * This is the very view passed to bind, cast to LinearLayout.
     */
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final EditText etTrainingsVideoSearch;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final ProgressBar pbTrainings;

    @NonNull
    public final RecyclerView rvTrainings;

    @NonNull
    public final TextView tvTrainingsEmptyTxt;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private FragmentTrainingsBinding(@NonNull LinearLayout root, @NonNull EditText etTrainingsVideoSearch,
            @NonNull ImageView ivSearch, @NonNull ProgressBar pbTrainings, @NonNull RecyclerView rvTrainings,
            @NonNull TextView tvTrainingsEmptyTxt) {
        this.root = root;
        this.etTrainingsVideoSearch = etTrainingsVideoSearch;
        this.ivSearch = ivSearch;
        this.pbTrainings = pbTrainings;
        this.rvTrainings = rvTrainings;
        this.tvTrainingsEmptyTxt = tvTrainingsEmptyTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentTrainingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentTrainingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the inflated root rather than
        // the parent; attaching, when asked for, is done by hand below.
        View root = inflater.inflate(R.layout.fragment_trainings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Inflated or not, every binding goes through the same lookups in bind.
        return bind(root);
    }

    @NonNull
    public static FragmentTrainingsBinding bind(@NonNull View rootView) {
        // id always names the view being looked up, so the exception names the first missing one.
        int id;
        // Any missing view breaks out of this labeled block to the error code below; reaching the
        // return means all five were found.
        missingId: {
            id = R.id.etTrainingsVideoSearch;
            EditText etTrainingsVideoSearch = rootView.findViewById(id);
            if (etTrainingsVideoSearch == null) {
                break missingId;
            }

            id = R.id.ivSearch;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.pbTrainings;
            ProgressBar pbTrainings = rootView.findViewById(id);
            if (pbTrainings == null) {
                break missingId;
            }

            id = R.id.rvTrainings;
            RecyclerView rvTrainings = rootView.findViewById(id);
            if (rvTrainings == null) {
                break missingId;
            }

            id = R.id.tvTrainingsEmptyTxt;
            TextView tvTrainingsEmptyTxt = rootView.findViewById(id);
            if (tvTrainingsEmptyTxt == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type throws
            // ClassCastException.
            return new FragmentTrainingsBinding((LinearLayout) rootView, etTrainingsVideoSearch, ivSearch, pbTrainings, rvTrainings, tvTrainingsEmptyTxt);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
