package messages;

/** Login accept: uid 0 means the login was refused. */
public class LogaccMessage extends Message {
	int uid;

	public LogaccMessage(int uid) {
		type = 12;
		this.uid = uid;
	}

	public int getUID() {
		return uid;
	}
}
