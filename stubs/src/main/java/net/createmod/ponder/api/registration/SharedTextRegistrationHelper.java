// Stand-in of Ponder's SharedTextRegistrationHelper.
package net.createmod.ponder.api.registration;

public interface SharedTextRegistrationHelper {
    void registerSharedText(String key, String text);
}
