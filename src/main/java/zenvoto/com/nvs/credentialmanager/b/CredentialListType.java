package zenvoto.com.nvs.credentialmanager.b;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import zenvoto.com.nvs.credentialmanager.beans.EntCredential;

/**
 * Captures the generic type ArrayList<EntCredential> so Gson can parse a JSON array into that list
 * type.
 */
class CredentialListType extends TypeToken<ArrayList<EntCredential>> {
    final CredentialCache storeOwner;

    CredentialListType(CredentialCache storeOwner) {
        this.storeOwner = storeOwner;
    }
}
