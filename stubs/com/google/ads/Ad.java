// Stand-in for the legacy AdMob SDK (served by no registry here): the type handed to an AdListener.
package com.google.ads;

public interface Ad {
}
