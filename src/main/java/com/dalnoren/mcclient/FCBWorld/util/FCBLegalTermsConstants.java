/*
 * Supplies the legal-terms and privacy text as a complete HTML page in Spanish, Catalan or
 * English, chosen by the language code that FCBUtils.getSelectedLanguage returns. The public
 * getter only dispatches to a builder. Each private builder appends fixed fragments to a fresh
 * buffer and returns the joined string, so nothing is cached and each call rebuilds the page. All
 * three pages share one layout: an h3 heading followed by eight numbered paragraphs, closed by
 * body and html end tags. A code with no matching builder yields an empty string.
 */
package com.dalnoren.mcclient.FCBWorld.util;

/**
 * Holds no state; every member is static, so the class is used without creating an instance.
 */
public class FCBLegalTermsConstants {

	/**
	 * Returns the page for the selected language by exact, case-sensitive comparison with the
	 * codes es, ca and en. For example, es yields the Spanish builder's page, while ES or es-ES
	 * match no branch and fall through to the empty string.
	 */
	public static String getLegalTerms(){
		// The code is read once per call, so a change of selected language takes effect on the
		// next call without any reset here.
		String language = FCBUtils.getSelectedLanguage();
		// The branch order does not matter because the three codes are distinct; supporting
		// another language needs both a new builder and a new branch before the final else.
		if(language.equals("es"))
			return getLegalTermsEs();
		else if(language.equals("ca"))
			return getLegalTermsCat();
		else if(language.equals("en"))
			return getLegalTermsEn();
		else 
			return "";
	}
	
	
	/**
	 * Builds a complete HTML document. Accented letters are written as entities such as &aacute;,
	 * so the text reads correctly only where it is rendered as HTML; as plain text the entities
	 * show literally.
	 */
	private static String getLegalTermsEs(){
		// A new buffer per call keeps the builder free of shared state; the buffer never leaves
		// the method, only its string does.
		StringBuffer legalTerms = new StringBuffer();
		// The opening html and body tags come first and the heading sits in h3, so the page is a
		// full document rather than a fragment meant for embedding.
		legalTerms.append("<html><body><h3>CONDICIONES LEGALES DE USO Y POL&Iacute;TICA DE PRIVACIDAD. PROTECCI&Oacute;N DE DATOS DE CAR&Aacute;CTER PERSONAL.</h3>");
		// Fragments are joined with no separator, so each one that breaks mid-sentence ends with a
		// trailing space: "del " plus "desarrollo" becomes "del desarrollo". Dropping that space
		// would fuse two words in the output.
		legalTerms.append("<p>1. De conformidad con la Ley Org&aacute;nica 15/1999, de 13 de diciembre, de Protecci&oacute;n de Datos de Car&aacute;cter Personal, y la legislaci&oacute;n del ");
		legalTerms.append("desarrollo vigente, los datos de los usuarios que accedan a esta web (y los de los que se descarguen cualquier aplicaci&oacute;n) titularidad del FC BARCELONA, ");
		legalTerms.append("y rellenen el formulario de registro correspondiente, se incorporar&aacute;n a un fichero automatizado del cual el FCB, con domicilio en la avenida Example, ");
		legalTerms.append("s/n (00000) Sampletown, es responsable, teniendo el fichero mencionado car&aacute;cter confidencial.");
		// Each later paragraph starts with a closing p tag for the previous one and an opening tag
		// for its own, so paragraph 1's open tag is closed here; the tags stay balanced only while
		// fragments keep this order.
		legalTerms.append("</p><p>2. Facilitando los datos y el registro de los mismos, tambi&eacute;n se acepta que sean utilizados por parte del FC BARCELONA para llevar a t&eacute;rmino env&iacute;os de comunicaciones ");
		legalTerms.append("relacionadas con la vida deportiva, social, institucional del FCB, hacerles ofertas de productos y/o servicios, tanto del mismo CLUB como de aquellas entidades colaboradoras ");
		legalTerms.append("del FCB que, mediante convenio, tengan alguna oferta especial que pueda ser de inter&eacute;s para los socios, aficionados y usuarios registrados, que hayan facilitado sus datos, a trav&eacute;s ");
		legalTerms.append("de Internet. El usuario registrado tambi&eacute;n acepta que el FCB pueda ceder sus datos personales a terceras entidades colaboradoras, con el fin de que &eacute;stas puedan efectuar a los usuarios ");
		legalTerms.append("ofertas y/o comunicaciones con finalidades comerciales o promocionales de productos o servicios que puedan resultar de su inter&eacute;s.");
		legalTerms.append("</p><p>3. Cuando dentro de los datos facilitados consten la direcci&oacute;n de correo electr&oacute;nico y el n&uacute;mero de tel&eacute;fono m&oacute;vil, de acuerdo con lo dispuesto en la Ley 34/2002, de 11 de julio, ");
		legalTerms.append("de Servicios de la Sociedad de la Informaci&oacute;n y de Comercio Electr&oacute;nico, con las modificaciones y desarrollos posteriores y normativa relacionada, se entender&aacute; que el usuario registrado registro, ");
		legalTerms.append("estar&aacute; autorizando tales medios como canales de comunicaci&oacute;n a efectos de recibir los servicios, las informaciones y propuestas comerciales relacionadas y detalladas en el p&aacute;rrafo anterior.");
		// Paragraphs 4 to 6 follow the same close-then-open tag pattern; their wording is only
		// data and no code depends on it.
		legalTerms.append("</p><p>4. Para el caso de usuarios menores de edad que pretendan un registro con sus datos personales, deber&aacute;n hacerlo con la autorizaci&oacute;n de su representante legal o tutor, a cuyos efectos se ");
		legalTerms.append("requerir&aacute;n en el correspondiente formulario los datos y la autorizaci&oacute;n correspondiente del adulto responsable. La responsabilidad sobre la veracidad de los datos que se faciliten ser&aacute; del adulto ");
		legalTerms.append("responsable que est&eacute; velando y autorizando el acceso del menor a la web (o a la descarga de la aplicaci&oacute;n) y al registro.");
		legalTerms.append("</p><p>5. Asimismo, el adulto responsable del menor estar&aacute; autorizando el registro de los datos de &eacute;ste, as&iacute; como la recepci&oacute;n por parte del menor de los env&iacute;os que se puedan cursar desde el Club de noticias informaciones, u otras cuestiones que puedan ser de su inter&eacute;s.");
		legalTerms.append("</p><p>6. El Club ser&aacute; responsable de filtrar y cursar a los menores cuyo registro est&eacute; autorizado, s&oacute;lo comunicaciones que sean comprensibles y con contenidos apropiados para menores de edad.");
		// Paragraph 7 spans three fragments; only the first carries the opening tag, and the
		// fragment that starts paragraph 8 closes it.
		legalTerms.append("</p><p>7. As&iacute; pues, los usuarios mayores de edad, y los menores, a trav&eacute;s de su representante legal, podr&aacute;n ejercer en cualquier momento el derecho de acceso, rectificaci&oacute;n y/o cancelaci&oacute;n, enviando ");
		legalTerms.append("una comunicaci&oacute;n escrita, junto con una fotocopia de su DNI, y en el supuesto de menores de edad, adicionalmente tambi&eacute;n fotocopia del DNI del adulto representante, al responsable del fichero del Futbol Club Barcelona, ");
		legalTerms.append("a su domicilio social: Avenida Example, s/n, 00000 Sampletown, o a la direcci&oacute;n de correo electr&oacute;nico siguiente: privacy@club.example, expresando de forma concreta el derecho que desean ejercer y los motivos que le mueven.");
		legalTerms.append("</p><p>8. El FCB dispone de los conocimientos y de los medios t&eacute;cnicos necesarios para el tratamiento inform&aacute;tico de bases de datos y la prestaci&oacute;n de determinados servicios y est&aacute; dotado y dispone de los mecanismos de seguridad necesarios ");
		legalTerms.append("para la debida protecci&oacute;n y seguridad de datos seg&uacute;n la regulaci&oacute;n establecida en la normativa actualmente vigente aplicable en materia de protecci&oacute;n de datos.");
		// Closes paragraph 8 and then the document, balancing the p tag opened by the previous
		// fragment.
		legalTerms.append("</p></body></html>");
		
		// toString joins all appended fragments into one string in append order.
		return legalTerms.toString();
	}
	
	
	/**
	 * Builds the same eight-paragraph page as the Spanish builder, with the same tag pattern, in
	 * Catalan.
	 */
	private static String getLegalTermsCat(){
		StringBuffer legalTerms = new StringBuffer();
		// An apostrophe is a plain character inside HTML text, so it needs no escaping here; only
		// the accented letters are written as entities.
		legalTerms.append("<html><body><h3>CONDICIONS LEGALS D'&Uacute;S I POL&Iacute;TICA DE PRIVACITAT. PROTECCI&Oacute; DE DADES DE CAR&Agrave;CTER PERSONAL.</h3>");
		// As in the Spanish page, fragments that break mid-sentence keep a trailing space so
		// joined words stay separate.
		legalTerms.append("<p>1. De conformitat amb la Llei Org&agrave;nica 15/1999, de 13 de desembre, de Protecci&oacute; de Dades de Car&agrave;cter Personal, ");
		legalTerms.append("i la legislaci&oacute; de desenvolupament vigent, les dades dels usuaris que accedeixin a aquesta web (i les dels que es descarreguin ");
		legalTerms.append("qualsevol aplicaci&oacute;) titularitat del FC BARCELONA, i omplin el formulari de registre corresponent, s'incorporaran a un fitxer automatitzat ");
		legalTerms.append("del qual el FCB, amb domicili a l'avinguda Example, s/n (00000) Sampletown, &eacute;s responsable, tenint el fitxer esmentat el car&agrave;cter de confidencial.");
		// Opens paragraph 2 after closing paragraph 1, matching the other builders so all three
		// pages have identical structure.
		legalTerms.append("</p><p>2. Facilitant les dades i el registre de les mateixes, tamb&eacute; s'accepta que siguin utilitzades per part del FC BARCELONA per a dur a terme enviaments amb ");
		legalTerms.append("comunicacions relacionades amb la vida esportiva, social, institucional del FCB, fer-los oferiments de productes i/o serveis, tant del mateix CLUB com d'aquelles entitats ");
		// &middot; renders the middle dot used in Catalan words such as col·laboradores.
		legalTerms.append("col&middot;laboradores del FCB que, mitjan&ccedil;ant conveni, tinguin algun oferiment especial que pugui ser de l'inter&egrave;s dels socis, afeccionats i usuaris registrats d'Internet que hagin ");
		legalTerms.append("facilitat les seves dades. L'usuari registrat tamb&eacute; accepta que el FCB pugui cedir les seves dades personals a terceres entitats col&middot;laboradores a fi i efecte que aquestes puguin ");
		legalTerms.append("fer als usuaris ofertes i/o comunicacions amb finalitats comercials o promocionals de productes o serveis que puguin resultar del seu inter&egrave;s.");
		// &ccedil; and &ograve; render c with cedilla and o with grave accent, letters the Spanish
		// page does not use.
		legalTerms.append("</p><p>3. Quan dintre les dades facilitades constin l'adre&ccedil;a de correu electr&ograve;nic i el numero de tel&egrave;fon m&ograve;bil, d'acord amb el que disposa la Llei 34/2002, d'11 de juliol, de ");
		legalTerms.append("Serveis de la Societat de la Informaci&oacute; i de Comer&ccedil; Electr&ograve;nic, amb les modificacions i desenvolupaments posteriors i normativa relacionada, s'entendr&agrave; que l'usuari registrat estar&agrave; ");
		legalTerms.append("autoritzant tals mitjans com a canals de comunicaci&oacute; als efectes de rebre els serveis, les informacions i propostes comercials relacionades i detallades en el par&agrave;graf anterior.");
		legalTerms.append("</p><p>4. Pel cas del usuaris menors d'edat que pretenguin cursar un registre amb les seves dades personals, hauran de fer-ho amb l'autoritzaci&oacute; del seu representant legal o tutor, ");
		legalTerms.append("a quins efectes es requerir&agrave; al corresponent formulari les dades i autoritzaci&oacute; de l'adult responsable corresponent. La responsabilitat sobre la veracitat de les dades que es facilitin ");
		// The double space before "i al registre" collapses to one when the text is rendered as
		// HTML, so it does not show.
		legalTerms.append("ser&agrave; de l'adult responsable que estigui vetllant i autoritzant l'acc&eacute;s del menor al web (o a la desc&agrave;rrega de la aplicaci&oacute;)  i al registre.");
		legalTerms.append("</p><p>5. Aix&iacute; mateix, l'adult responsable del menor estar&agrave; autoritzant el registre de les dades d'aquest, aix&iacute; com la recepci&oacute; per part del menor dels enviaments que es puguin cursar des ");
		// &uuml; renders u with diaeresis, as in q&uuml;estions.
		legalTerms.append("del Club de not&iacute;cies informacions, o d'altres q&uuml;estions que puguin ser del seu inter&egrave;s.");
		legalTerms.append("</p><p>6. El Club ser&agrave; responsable de filtrar i cursar als menors quin registre estigui autoritzat, nom&eacute;s comunicacions que esdevinguin comprensibles i amb continguts adients i apropiats pels menors d'edat.");
		legalTerms.append("</p><p>7. Tanmateix, els usuaris majors d'edat, i els menors, a trav&eacute;s del seu representant legal, podran exercir en qualsevol moment el dret d'acc&eacute;s, rectificaci&oacute; i/o cancel&middot;laci&oacute;, enviant una comunicaci&oacute; ");
		legalTerms.append("escrita, junt amb una fotoc&ograve;pia del seu DNI, i en el sup&ograve;sit de menors d'edat, addicionalment tamb&eacute; fotoc&ograve;pia del DNI de l'adult representant, al responsable del fitxer, Futbol Club Barcelona, al seu ");
		legalTerms.append("domicili social: Avinguda Example, s/n, 00000 Sampletown, o a l'adre&ccedil;a de correu electr&ograve;nic seg&uuml;ent: privacy@club.example, expressant de forma concreta el dret que volen exercir i els motius.");
		legalTerms.append("</p><p>8. El FCB disposa dels coneixements i els mitjans t&egrave;cnics necessaris per al tractament inform&agrave;tic de bases de dades i la prestaci&oacute; de determinats serveis i est&agrave; dotat i disposa dels mecanismes de ");
		legalTerms.append("seguretat necessaris per a la deguda protecci&oacute; i seguretat de dades segons la regulaci&oacute; establerta a la normativa actualment vigent aplicable en mat&egrave;ria de protecci&oacute; de dades.");
		// Same closing tags as the other builders; each page ends with paragraph 8.
		legalTerms.append("</p></body></html>");
		
		// Like the other builders, returns a new string each call; the buffer is discarded.
		return legalTerms.toString();
	}
	
	
	/**
	 * Builds the English page with the same eight paragraphs and tag layout as the other two
	 * builders.
	 */
	private static String getLegalTermsEn(){
		StringBuffer legalTerms = new StringBuffer();
		// English text needs no accent entities, so the only markup is tags; the page still has to
		// be rendered as HTML for the tags to disappear.
		legalTerms.append("<html><body><h3>LEGAL CONDITIONS FOR USE AND PRIVACY POLICY. PROTECTION OF PERSONNEL DATA .</h3>");
		// The heading fragment closes its h3 before this fragment opens paragraph 1, so the
		// heading is never nested inside a paragraph.
		legalTerms.append("<p>1. According to Spanish Law 15/1999, of December 13, on the Protection of Personnel Data, and applicable ");
		legalTerms.append("legislation developing the same, the data belonging to users that access this website (and of any users that download ");
		legalTerms.append("any application) belonging to FC BARCELONA, and that fill in the corresponding registration form, shall be included in an ");
		legalTerms.append("automatic file for which FCB, whose domicile is at Avinguda Example, s/n (00000) Sampletown, is the responsible party, ");
		legalTerms.append("said file being considered to be confidential in nature.");
		legalTerms.append("</p><p>2. By providing data and registering, these users also accept that this data will be used by FC BARCELONA to send out ");
		legalTerms.append("communications in relation to the sporting, social and institutional life of FCB, to offer them products and/or services, both ");
		legalTerms.append("those of the CLUB itself and of those entities that collaborate with FCB that, through agreements, have some kind of special offer ");
		legalTerms.append("that might be of interest to the members, supporters or registered Internet users that have provided their details. Registered users ");
		legalTerms.append("also accept that FCB may transfer their personnel data to third party collaborating entities in order for them to be able to make offers ");
		legalTerms.append("and/or communications to the users for commercial or promotional purposes in relation to products or services that might be of interest to them.");
		legalTerms.append("</p><p>3. When the provided details include an email address and mobile telephone number, in accordance with the stipulations of Spanish Law 34/2002, ");
		legalTerms.append("of July 11, on Information Society Services and E-Commerce, along with subsequent modifications and developments and related legislation, it is understood ");
		// The double space after "they" collapses to one when rendered as HTML, so it does not
		// show.
		legalTerms.append("that when website users accept de registration, they  are also authorising the use of these as a means of communication for purposes of receiving related services, ");
		legalTerms.append("information and commercial proposals as detailed in the previous paragraph.");
		legalTerms.append("</p><p>4. In the case of minor users that wish to register using their own personnel data, they must do so under authority of their legal representative or guardian, ");
		legalTerms.append("for which purposes the form expressing the details and authorisation of the corresponding adult shall be required. Responsibility regarding the truthfulness of the data ");
		legalTerms.append("shall correspond to the responsible adult, who must oversee and authorise access to and registration for the website (or download of an application).");
		// Paragraph 5 fits in one fragment; its p element is closed by the fragment that opens
		// paragraph 6.
		legalTerms.append("</p><p>5. Likewise, the adult responsible for the minor shall be authorising the registry of the minor's personnel data in order for the Club to send said minor news, information and other material that could be in their interest.");
		legalTerms.append("</p><p>6. The Club shall be responsible for filtering and ensuring that the minors that are registered users only receive material that is comprehensible to them and whose content is appropriate for minors.");
		// Long paragraphs are split across fragments at arbitrary points; only the spacing at each
		// split, not its position, affects the output.
		legalTerms.append("</p><p>7. Likewise, adult users, and minors (via their legal representative), may at any time exercise their right to access, rectify and/or cancel this data by sending a written communication, along with a photocopy ");
		legalTerms.append("of their national identity card, and in the case of minors, additionally a photocopy of the national identity card of the adult representative, to the party responsible for the file, which is Futbol Club Barcelona, to ");
		legalTerms.append("its official address: Avinguda Example, s/n, 00000 Sampletown, or to the following email address: privacy@club.example, specifically expressing the right they wish to exercise and the reasons.");
		legalTerms.append("</p><p>8. FCB possesses the technical knowledge and means for the digital treatment of databases and the provision of certain services and is equipped with the necessary security systems to ensure the due protection and ");
		legalTerms.append("security of the data in accordance with the standards established by currently applicable legislation in relation to data protection.");
		// Closes paragraph 8 and the document.
		legalTerms.append("</p></body></html>");
		
		// The returned page contains only ASCII characters, since no entity or accented letter
		// appears in the English fragments.
		return legalTerms.toString();
	}
	
	
}
