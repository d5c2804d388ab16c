package com.airbnb.epoxy;

/** Epoxy's ViewHolderState.ViewState for callers outside its package: its constructor is package-private (the size is a capacity hint). */
public class EpoxyViewState extends ViewHolderState.ViewState {
    public EpoxyViewState(int size) {
    }
}
