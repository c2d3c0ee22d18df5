package com.norvebex.littlecabrider.utils;

import java.io.Serializable;

/**
 * A phonebook contact as the contact pickers list it; travels in the "SelectedContacts" extra.
 */
public class ContactsModel implements Serializable {
    public String unique_id, logo, title, mobilenumber;
}
