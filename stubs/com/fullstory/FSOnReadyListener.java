/*
 * Stand-in for the FullStory SDK, which the registry doesn't serve: called when a session is ready.
 */
package com.fullstory;

public interface FSOnReadyListener {
    void onReady(FSSessionData sessionData);
}
