/*
 * Stand-in for the FullStory SDK, which the registry doesn't serve: the data of a ready session.
 */
package com.fullstory;

public final class FSSessionData {

    private final String currentSessionURL;

    public FSSessionData(String currentSessionURL) {
        this.currentSessionURL = currentSessionURL;
    }

    public String getCurrentSessionURL() {
        return currentSessionURL;
    }
}
