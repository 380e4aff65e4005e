/*
 * Abstract base that joins IdtrAppInjector and two other interfaces and declares no members.
 */
package app.ui;

public abstract class AppComponentBase implements IdtrAppInjector, y7.c_2, A7.a_2 {
}
