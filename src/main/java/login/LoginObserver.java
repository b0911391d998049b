/*
 * Declares one method for registering an AnswerSlot as a login listener.
 */
package login;

public interface LoginObserver {

    void addLoginListener(AnswerSlot slot);
}
