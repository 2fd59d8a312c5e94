package ru.velbetor.photowithgeotag.model;

import androidx.annotation.Keep;

/**
 * The message part of a server reply. The app reads none of its content.
 */
@Keep
public class Message {
    public Message() {
    }
}
