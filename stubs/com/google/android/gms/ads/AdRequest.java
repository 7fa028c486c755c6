// Stand-in for the ad service's request, which cannot be reached here: it only holds its keywords.
package com.google.android.gms.ads;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    private final List<String> keywords = new ArrayList<>();

    public List<String> getKeywords() {
        return keywords;
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder addKeyword(String keyword) {
            request.keywords.add(keyword);
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
