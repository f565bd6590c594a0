package com.dorlalix.go.launcherex.theme.butterflyeffect.advertising;

/**
 * Checked exception that carries only a text description, passed straight to Exception.
 */
public class NoSuchIntertitialException extends Exception {

    private static final long serialVersionUID = 1L;

    public NoSuchIntertitialException(String desc)
    {
        super(desc);
    }
}
