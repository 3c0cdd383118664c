package structures;

import java.util.Vector;

/**
 * Three parallel vectors: the same index in each belongs to one user. Name lookups return the
 * first match, because duplicates are not checked.
 */
public class Users {
  public Users() {
	  init();
  }

  private Vector UIDVector = new Vector();
  private Vector NameVector = new Vector();
  private Vector PasswdVector = new Vector();

  /** Adds user to Users object.
    * @param uid user ID
	* @param name user name
	* @param passwd user password
	*/
  public void addUser(int uid, String name, String passwd) {
         Integer iuid = new Integer(uid);
		 // The uid must be positive. checkPasswd returns 0 to mean failure and getUID returns -1
		 // for an unknown user, so neither can be a real uid.
		 if (uid > 0) {
	         UIDVector.addElement(iuid);
			 NameVector.addElement(name);
			 PasswdVector.addElement(passwd);
		 }
		 else
			 System.out.println("Users: invalid uid parameter " + uid);
  }

  /** finds user's password in the Users object.
	* @param name user name
	* @return user's password; if not found null is returned
	*/
  public String getPasswd(String name) {
     int index = NameVector.indexOf(name);
	 if (index == -1) {
	     System.out.println("Users: user " + name + " does not have an account, cannot find password");
	     return null;
	 }
	 else return (String) PasswdVector.elementAt(index);
  }

  /** finds user name in the Users object.
	* @param uid user ID
	* @return user's name; if not found null is returned
	*/
  public String getName(int uid) {
     Integer iuid = new Integer(uid);
     int index = UIDVector.indexOf(iuid);
	 if (index == -1) {
	     System.out.println("Users: user " + uid + " does not have an account, cannot find name");
         return null;
	 }
	 else return (String) NameVector.elementAt(index);
  }

  /** finds user's ID (UID) in the Users object.
	* @param name user name
	* @return user's ID; -1 is returned if not found
	*/
  public int getUID(String name) {
     int index = NameVector.indexOf(name);
	 if (index == -1) {
	     System.out.println("Users: user " + name + " does not have an account, cannot find UID");
	     return -1;
	 }
	 else {
         Integer i = (Integer) UIDVector.elementAt(index);
         return i.intValue();
	 }
  }

  /** checks if the user-password pair is present in the Users object.
	* @param name user name
	* @param passwd user password
	* @return user's uid if success, otherwise 0
	*/
  public int checkPasswd(String name, String passwd) {
	  // An unknown user and a wrong password both give 0. A null passwd never matches.
	  String p = getPasswd(name);
	  if (p == null) return 0;
	  else if (p.equals(passwd)) return getUID(name);
	  else return 0;
  }

  /** initializes Users object.
	*/
  public void init() {
	  // This runs from the constructor, so every new Users starts with these three accounts.
	  addUser(1, "alice", "PASSWORD_1");
	  addUser(2, "bob", "PASSWORD_2");
	  addUser(3, "carol", "PASSWORD_3");
  }
}
