package base.common;

/**
 * The session store AppServices holds; nothing reads or writes through it yet.
 */
public class SessionStore {
}
