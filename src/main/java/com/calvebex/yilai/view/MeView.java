package com.calvebex.yilai.view;

/**
 * Holds the Model contract of the "me" data (the signed-in user's info). The class itself has no
 * members.
 */
public class MeView {
    public interface Model {
        void getUserInfo();

        void cancelTag();
    }
}
