// Stand-in for Firebase Dynamic Links (see FirebaseDynamicLinks): builds the long link
// <domain>/?link=..&apn=..&ibi=.. locally and hands it back as the "short" link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class DynamicLink {
    public static class Builder {
        private final Uri.Builder uri = new Uri.Builder();

        /**
         * Each setter appends a query parameter, so calling setLink, setAndroidParameters or
         * setIosParameters twice puts that parameter in the link twice, while the Firebase builder
         * keeps only the last value.
         */
        public Builder setLink(Uri link) {
            uri.appendQueryParameter("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String domain) {
            Uri prefix = Uri.parse(domain);
            uri.scheme(prefix.getScheme()).encodedAuthority(prefix.getEncodedAuthority()).encodedPath(prefix.getEncodedPath() + "/");
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            uri.appendQueryParameter("apn", parameters.packageName);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            uri.appendQueryParameter("ibi", parameters.bundleId);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            Uri link = uri.build();
            return Tasks.forResult(() -> link);
        }
    }

    public static class AndroidParameters {
        final String packageName;

        AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static class Builder {
            private final String packageName;

            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static class IosParameters {
        final String bundleId;

        IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static class Builder {
            private final String bundleId;

            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }
}
