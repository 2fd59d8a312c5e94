// Stand-in for google-api-services-drive's Drive and its Builder.
package com.google.api.services.drive;

import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential;
import com.google.api.client.http.javanet.NetHttpTransport;

import drive.DriveService;

public class Drive extends DriveService {
    Drive(NetHttpTransport transport, c8.GsonFactory jsonFactory, GoogleAccountCredential credential) {
        super(transport, jsonFactory, credential);
    }

    public static class Builder {
        final NetHttpTransport transport;
        final c8.GsonFactory jsonFactory;
        final GoogleAccountCredential credential;

        public Builder(NetHttpTransport transport, c8.GsonFactory jsonFactory, GoogleAccountCredential credential) {
            this.transport = transport;
            this.jsonFactory = jsonFactory;
            this.credential = credential;
        }

        public Builder setApplicationName(String applicationName) {
            return this;
        }

        public Drive build() {
            return new Drive(transport, jsonFactory, credential);
        }
    }
}
