package com.airbnb.epoxy;

/** R8's name for Epoxy's ViewHolderState.ViewState, whose constructor is package-private (the size is a capacity hint). */
public class O_2 extends ViewHolderState.ViewState {
    public O_2(int size) {
    }
}
