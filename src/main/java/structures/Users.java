package structures;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.Vector;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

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
		 // for an unknown user, so neither can be a real uid. Only a salted hash of passwd is kept.
		 if (uid > 0) {
	         UIDVector.addElement(iuid);
			 NameVector.addElement(name);
			 PasswdVector.addElement(hash(passwd, null));
		 }
		 else
			 System.out.println("Users: invalid uid parameter " + uid);
  }

  /** finds user's password hash in the Users object.
	* @param name user name
	* @return user's password hash; if not found null is returned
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
	  else if (p.equals(hash(passwd, p))) return getUID(name);
	  else return 0;
  }

  /** hashes a password with PBKDF2.
	* @param passwd password
	* @param stored a hash whose salt is used; if null a new salt is made
	* @return salt and hash in Base64, joined by ':'; null for a null passwd
	*/
  private static String hash(String passwd, String stored) {
	  if (passwd == null) return null;
	  byte[] salt = new byte[16];
	  if (stored == null) new SecureRandom().nextBytes(salt);
	  else salt = Base64.getDecoder().decode(stored.substring(0, stored.indexOf(':')));
	  try {
		  byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA256")
			  .generateSecret(new PBEKeySpec(passwd.toCharArray(), salt, 600000, 256)).getEncoded();
		  return Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(h);
	  } catch (GeneralSecurityException e) {
		  throw new IllegalStateException(e);
	  }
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
