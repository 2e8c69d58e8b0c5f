// Stand-in for Firebase components' provider interface (com.google.firebase.inject.Provider).
package com.google.firebase.inject;

public interface Provider<T> {
    T get();
}
