/*
 * BaseModel record for an access and refresh token pair, with an int expiry value and valid and
 * revoked flags. Two constructors exist. The three-argument one sets both tokens and the revoked
 * flag and leaves expiresIn at 0 and isValid at true.
 */
package app.model;

import app.base.BaseModel;

public class TokenRecord
    extends BaseModel
{
    private String accessToken;

    private String refreshToken;

    private int expiresIn;

    /**
     * Starts as true, so a new token reports valid until setValid(false) is called. Revoking does
     * not clear it.
     */
    private boolean isValid = true;

    /**
     * Set independently of isValid, so a token can be both valid and revoked.
     */
    private boolean isRevoked;


    /**
     * Leaves both tokens null, expiresIn 0, isValid true and isRevoked false.
     */
    public TokenRecord() {
    }


    /**
     * expiresIn is not a parameter here and stays 0 unless setExpiresIn is called afterwards.
     */
    public TokenRecord(String accessToken, String refreshToken, boolean isRevoked) {
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.isRevoked = isRevoked;
    }


    public String getAccessToken() {
        return accessToken;
    }


    public String getRefreshToken() {
        return refreshToken;
    }


    public int getExpiresIn() {
        return expiresIn;
    }


    public boolean isValid() {

        // Returns the stored flag without checking expiresIn or isRevoked.
        return (isValid);
    }

    public boolean isRevoked() {
        return isRevoked;
    }


    public void setValid(boolean isValid) {
        this.isValid = isValid;
    }


    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }


    public void setRevoked(boolean isRevoked) {
        this.isRevoked = isRevoked;
    }


    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }


    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }
}
