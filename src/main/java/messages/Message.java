package messages;

import java.io.Serializable;
import java.lang.reflect.Field;

/**
 * Base of every message that travels between the server, the demon and its applications, as a
 * Java serialized object.
 */
public class Message implements Serializable {
	protected int type;

	public int getType() {
		return type;
	}

	/** @return the class name and each field of the subclass as name=value, a byte[] as text */
	public String toString() {
		String s = getClass().getSimpleName();
		Field[] f = getClass().getDeclaredFields();
		for (int i = 0; i < f.length; i++) {
			try {
				Object v = f[i].get(this);
				s += " " + f[i].getName() + "=" + (v instanceof byte[] ? new String((byte[]) v) : v);
			} catch (IllegalAccessException e) {
				System.out.println("Message: " + e);
			}
		}
		return s;
	}
}
