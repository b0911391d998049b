/*
 * Lists the two call roles, OWNER and INVITED.
 */
package tv.tok;

public enum CallType {

    OWNER,
    INVITED;
}
