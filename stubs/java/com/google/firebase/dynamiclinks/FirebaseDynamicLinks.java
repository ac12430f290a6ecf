// Stand-in for Firebase Dynamic Links, whose lookups need Google's servers and Play services:
// the link is read from the launching intent, and a "short" link is the long link built locally.
package com.google.firebase.dynamiclinks;

import android.content.Intent;
import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FirebaseDynamicLinks {
    private static final FirebaseDynamicLinks INSTANCE = new FirebaseDynamicLinks();

    /**
     * No FirebaseApp is needed here, whereas Firebase's getInstance throws when the default app
     * has not been initialised.
     */
    public static FirebaseDynamicLinks getInstance() {
        return INSTANCE;
    }

    /** The intent's data URI, or its "link" parameter when it is a long dynamic link; null when none. */
    public Task<PendingDynamicLinkData> getDynamicLink(Intent intent) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null) return Tasks.forResult(null);
        String link = data.isHierarchical() ? data.getQueryParameter("link") : null;
        return Tasks.forResult(new PendingDynamicLinkData(link != null ? Uri.parse(link) : data));
    }

    public DynamicLink.Builder createDynamicLink() {
        return new DynamicLink.Builder();
    }
}
