// Stand-in for In-App Messaging display's binding wrapper factory; used only by name here (no members called).
package com.google.firebase.inappmessaging.display.internal;

public class BindingWrapperFactory {
}
