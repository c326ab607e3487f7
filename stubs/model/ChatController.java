package model;

import work.Constraints;

/**
 * Stand-in for WorkManager's work spec (outside code, minified into the app under this name): a
 * work item's id and the constraints it waits for.
 */
public class ChatController {
    public final String id;
    public Constraints constraints = new Constraints();

    public ChatController(String id) {
        this.id = id;
    }
}
