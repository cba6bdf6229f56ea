/*
 * Gates logins on a text file: the file's existence turns the check on, and only nicknames listed
 * in it pass.
 */
package io.github.norbevik.whitelistgate;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

public record WhitelistGate(Path file) {
    public static WhitelistGate whitelist() {
        return new WhitelistGate(Path.of("config", "whitelistgate.txt"));
    }

    public boolean isEnabled() {
        return Files.exists(file);
    }

    public boolean isAllowed(String nickname) {
        try {
            return Files.readAllLines(file).contains(nickname);
        } catch (IOException e) {
            // A missing or unreadable file denies every nickname.
            return false;
        }
    }
}
