/*
 * UiState that carries one int errorMessage; equals, hashCode and toString all depend only on that
 * value.
 */
package com.pl.barcelona.core.common;

public final class ErrorState extends UiState {

    /**
     * An int code rather than text; two ErrorState objects are equal when their codes match.
     */
    public final int errorMessage;

    public ErrorState(int errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof ErrorState) {
            ErrorState errorState = (ErrorState) o;
            // A matching code makes two distinct instances equal, which lines up with hashCode.
            return this.errorMessage == errorState.errorMessage;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Integer.valueOf(errorMessage).hashCode();
    }

    @Override
    public String toString() {
        // The label reads Error(...) rather than the class name; for example, code 7 prints
        // Error(errorMessage=7).
        return "Error(errorMessage=" + this.errorMessage + ")";
    }
}
