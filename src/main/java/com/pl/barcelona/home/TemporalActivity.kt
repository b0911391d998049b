/*
 * Shows one of eight built-in HTML pages, privacy policies and legal notices in English, Spanish,
 * Catalan and French, on a screen with a toolbar. The page is chosen by a text key in the
 * launching intent. onCreate inflates the layout through the lazy binding and reads the key with
 * getKeyText. It matches the key against a fixed set of slugs, wraps the chosen fragment between
 * htmlHead and htmlFoot, and loads the result into the binding's web view; with an empty key the
 * web view is hidden instead. The toolbar title comes from a second extra, and both the toolbar's
 * navigation button and the back press end the activity.
 */
package com.pl.barcelona.home

import android.os.Bundle
import android.view.View
import androidx.activity.ComponentActivity
import app.binding2.HelpCentreBinding
import com.pl.barcelona.R
import kotlin.LazyThreadSafetyMode

/**
 * Each instance gets all eight page strings and the two wrapper strings as fields. They are
 * assigned during construction, before onCreate runs, even though one launch shows at most one
 * page. Apart from those strings, the only state is the view binding, which is created on first
 * access inside onCreate. Callers choose what is shown only through the KEY_TEXT and KEY_TITLE
 * intent extras, and both are read once in onCreate. Nothing here re-reads them later, so showing
 * another page means starting the activity again with other extras.
 */
class TemporalActivity : ComponentActivity() {

    /**
     * Opening half of every document the web view receives: the doctype, meta tags declaring
     * text/html with a UTF-8 charset, an empty title, and an opened body element with id "body".
     * The UTF-8 charset agrees with the "UTF-8" encoding argument passed when the page is loaded.
     * The head has no style or link element, and the page loads with a null base URL. As a result,
     * the class names inside the page fragments (static-page__header, p1, s1 and the like) have no
     * stylesheet behind them. Only the inline style attributes and the web view's default styling
     * affect layout.
     */
    private val htmlHead = "<!DOCTYPE html><head> <meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\"> <html><head><meta http-equiv=\"content-type\" content=\"text/html; charset=utf-8\"><meta name=\"spanish press\" content=\"sports\"><title></title></head><body id=\"body\">"
    /**
     * Closing half of the document; it closes the body and html elements opened by htmlHead. The
     * two must stay paired, because onCreate concatenates htmlHead, one page fragment and htmlFoot
     * with nothing in between. If an edit moves a tag between them, the fragments must still not
     * close body or html themselves.
     */
    private val htmlFoot = "</body></html>"

    private val privacyPolicyEn = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Privacy Policy</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\"><h2>1. \u00a0DATA PROCESSOR</h2>\n" +
            "<p>When registering, your personal data will be processed by Northwind Athletic (hereinafter \u201cNorthwind Athletic or Club), located at Example Street 1, 00000 Example City and with Spanish tax identification number (NIF) G-08266298.</p>\n" +
            "<h2>2. \u00a0PURPOSES AND GROUNDS OF LEGITIMATION</h2>\n" +
            "<p>Your data will be processed for the following purposes:</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.129%; height: 70px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>USE</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PURPOSE</strong></td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\"><strong>GROUNDS OF LEGITIMATION AND DURATION</strong></td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>REGISTRATION FOR CULER</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>On registration for Culer (hereinafter, \u201cCulers\u201d or \u201cuser/s\u201d) Northwind Athletic shall process your data to manage and maintain your user account and to provide access to certain free contents on Northwind+.\u00a0</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>We process your data on the grounds of your consent when registering as a user.</p>\n" +
            "<p>The data will be processed as long as you maintain your user account or if you oppose the processing.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>NEWSLETTERS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>In addition, you may subscribe to the following newsletters, giving consent to each of them as part of the registration process.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters about Culer, with information about Northwind Athletic news and activities.</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters about Northwind Athletic products, such as tickets, merchandising or digital products, as well as invitations to events or opinion polls.</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters with information from third parties, such as the Northwind Athletic Foundation or the club\u2019s sponsors or partners, who may carry out actions specifically aimed at registered Culers. These third parties will not have access to your information, Northwind Athletic will send the communications directly.</p>\n" +
            "<p>All our newsletters will always be personalised and adapted to your interests, as described below.</p>\n" +
            "<p>Also, all newsletters will be sent by electronic means, such as SMS/MMS, instant messaging applications, or email.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Consent</p>\n" +
            "<p>The data will be processed as long as you maintain your user account or if you withdraw your consent.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PROFILE OF OUR USERS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>We create profiles of our users. The profile allows us to offer better services, tailored to our users\u2019 preferences, thus ensuring the provision of quality content that is personalised to your interests. For further information about this use, please see section 4 of this privacy policy.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Legitimate interest</p>\n" +
            "<p>The data will be processed as long as you maintain your user account or if you oppose the treatment.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>ADVERTISING ON SOCIAL NETWORKS OR THIRD PARTY SERVICES</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>There are certain third party social networks, applications or web pages that allow the sending of commercial communications or advertising to specific users.</p>\n" +
            "<p>With this information, the social network or application verifies whether the user has an account on its platform, allowing Northwind Athletic to perform what is known as \u2018Custom audience\u2019 with those users who have registered as a Culer and who have therefore agreed to receive commercial communications from Northwind Athletic in accordance with the foregoing in this policy, and which in turn have an account in said social network or application, thus making it possible to show advertising directly to them.</p>\n" +
            "<p>This type of activity can be carried out in different media, particularly social networks such as Facebook (Custom audience), Twitter (Tailored audiences) or Google (Customer Match)</p>\n" +
            "<p>Likewise, these social networks or applications allow sharing of user data to find or identify what are called \u201csimilar audiences\u201d, that is, users who have a similar profile to Northwind Athletic users in said social network or application, but who are not Northwind Athletic users.</p>\n" +
            "<p>This type of activity is usually carried out especially through social networks such as Facebook (Lookalike audience), Twitter (Tailored audiences) or Google (Similar Audiences). In this case, as it does not directly impact advertising addressed at its own users, the basic data on all users is used, even those who have not agreed to receive commercial communications.</p>\n" +
            "<p>In relation to the data provided to the said third parties, we consider it relevant for our users to know that only their email or telephone will be communicated, which will be communicated in encrypted form to guarantee the confidentiality and security of their data. The entire process is secured by means of the tool provided by the platform itself, which makes data identifiable in its database.</p>\n" +
            "<p>Note that if you do not wish to receive advertising through the social network or third-party platform, you must restrict it through your user profile, all in accordance with the privacy policies of each of the platforms.</p>\n" +
            "<p>These social networks and/or applications will only provide us with your data in an anonymous and statistical way, without us being able to identify you again or learning of any other new interests, unless you interact with us through one of our advertisements via the social network and/or application.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Legitimate interest</p>\n" +
            "<p>The data will be processed as long as you maintain your user account or if you oppose the treatment.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.0674%; height: 14px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr>\n" +
            "<td style=\"width: 32.9435%;\" colspan=\"3\">IF YOU SUBSCRIBE FOR <strong>CULER PREMIUM</strong>,YOUR DATA WILL ALSO BE PROCESSED FOR THE FOLLOWING PURPOSES: \u00a0</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9435%; height: 14px;\"><strong>REGISTRATION FOR CULER PREMIUM</strong></td>\n" +
            "<td style=\"width: 33.0409%; height: 14px;\">\n" +
            "<p>In the event that you register for Culer Premium, your data will be processed to manage your registration as well as to manage access to Northwind+, provide you with an exclusive Culer Premium Card and to send our newsletter containing exclusive content such as preferential access to exclusive sales at our stores, discounts on tickets for matches and for the Club Museum as well as benefits from official Club partners, or priority access to competitions and draws, etc.</p>\n" +
            "<p>Your data may also be processed to contact you, to manage any incident or to manage your subscription.</p>\n" +
            "<p>All communications, including the sending of newsletters or other commercial communications, or customer service actions, may be made by telephone and/or electronic means such as SMS/MMS, using direct messaging applications, or email</p>\n" +
            "<p>We inform you that when managing your payment, we may process your data to control for possible fraudulent operations, which may involve the communication of data to expert providers in the field of fraud prevention and management, in accordance with the provisions of the following section.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0409%; height: 14px;\">\n" +
            "<p>Contractual relationship</p>\n" +
            "<p>Data on your purchases will be processed as long as you keep your user account open or do not object to its use.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<h2>3. \u00a0DATA COMMUNICATION</h2>\n" +
            "<p>Your data will not be transferred, sold, leased or made available in any other way to any third party, except for those Northwind Athletic service providers who carry out certain activities for us (send the newsletter, marketing and telemarketing services, customer service, payments, etc ...) but that in no case will process the data for their own purposes. Some of these providers may be outside the European Union, as indicated in section 5 below.</p>\n" +
            "<p>Notwithstanding the foregoing, it is possible that when subscribing to Premium Culers your data may be communicated to third parties that will treat your data as data processors, and it shall therefore be these that will determine the purposes and the means by which they will be used by the same. These may be logistics companies used to send products to the given address, or fraud prevention companies, such asRiskified Ltd., who shall process your data for security purposes and anti-fraud control of the transactions carried out by you. The club\u2019s communication to Riskified involves the international transfer of Data outside the European Economic Area (EEA), for which purpose both parties guarantee that the appropriate guarantees have been taken to ensure that the processing complies with the requirements established in the data protection regulations (for further information about these guarantees, please contact us at the addresses given in the seventh section below).</p>\n" +
            "<p>For further information about how Riskified processes your data, please see: \u00a0https://www.riskified.com/privacy/</p>\n" +
            "<h2>4. \u00a0CREATION OF PROFILES AND AUTOMATED DECISIONS</h2>\n" +
            "<p>- \u00a0 \u00a0As described below, the Club will be able to make user profiles, taking into account all the information provided by you.</p>\n" +
            "<p>- \u00a0 \u00a0This profile will take into account, for example:</p>\n" +
            "<p>- \u00a0 \u00a0Your behaviour on the web, cookies, cursor movements, or your preferences and interests.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0Behaviour with regard to our newsletters, for example, what content is interesting to you depending on the opening of newsletters and the frequency with which you open them.</p>\n" +
            "<p>- \u00a0 \u00a0Interactions that can be performed through other channels such as inquiries to our information channels, or contact.</p>\n" +
            "<p>- \u00a0 \u00a0Information that you may provide us through satisfaction surveys.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0In the case of registering for Premium Culers, your behaviour regarding the digital content provided and your preferences, viewed content, viewing time, etc.</p>\n" +
            "<p>We also inform you that, for some services, we may process your personal data using automated means. This means that certain decisions are made automatically without human intervention, such as segmenting you according to whether you have an interest in certain sections of the website or the likelihood of using other services that we may offer.</p>\n" +
            "<p>In addition, if you agree to receive commercial communications, these may be adapted and personalised according to users\u2019 interests, either based on the products and services requested, or based on the data that we can deduce or obtain from your browsing behaviour, interest in certain content, reaction to our communications, among others.</p>\n" +
            "<p>Said personalisation is carried out in a partially automated manner, in the sense that we determine the personalisation parameters, but it is the technological platform that actually generates the user profile. We do not send general communications that are not segmented via the previous procedure, since we consider that it is both in our own interest and that of the user to send or receive information that is relevant, and not segmenting would not alter the number of communications received, but only the content thereof. If you do not wish to be segmented, please do not authorise for it to be sent or oppose the same at any time.</p>\n" +
            "<p>Additionally, the data that Northwind Athletic processes as a result of the interactions made by the user through our website when accessing through their user and third party password (Social Login): the user's name, email, date of birth and geographical location, as well as their likes on social networks when the user\u2019s optional consent, in order to offer a personalized experience linked to the person's \"Likes\".</p>\n" +
            "<h2>5. \u00a0INTERNATIONAL TRANSFERS</h2>\n" +
            "<p>NORTHWIND ATHLETIC, as an entity with an international scope, has international suppliers that may provide their services from outside the EU, so it is possible that your data may be processed outside the European Union or the European Economic Area (e.g., newsletter service provider, data storage provider, etc.).</p>\n" +
            "<p>In any case, we will ensure that said data processing is always protected with the appropriate guarantees, which may include:</p>\n" +
            "<p>- EU-approved Standard Clauses</p>\n" +
            "<p>- Third-party certifications</p>\n" +
            "<p>You can request more information about the guarantees taken in each case at any time by contacting our Data Protection Officer at <a href=\"mailto:dpo@northwind.example\">dpo@northwind.example</a></p>\n" +
            "<p>.</p>\n" +
            "<h2>6. \u00a0DURATION OF THE PROCESSING</h2>\n" +
            "<p>All the data provided will be processed throughout the period established in the second section of this Privacy Policy.\u00a0</p>\n" +
            "<p>Notwithstanding these deadlines, your data may be kept in anonymised form for statistical or market research purposes, whenever possible, or duly blocked to comply with any legal obligation of Northwind Athletic.</p>\n" +
            "<h2>7. \u00a0FURTHER INFORMATION AND EXERCISE OF YOUR RIGHTS</h2>\n" +
            "<p>You may at any time oppose the aforesaid uses of your data with no further consequences with regard to your Culer status, unless you cancel your membership.</p>\n" +
            "<p>You may also exercise your rights of access, rectification, deletion, opposition, limitation or portability by written communication addressed to the Data Protection Commission at the address Example Street 1, 00000 Example City (Spain), or by email to proteccio.dades@northwind.example.</p>\n" +
            "<p>If you have any doubt, question or complaint about the way in which we process your personal data, please contact our Data Protection Officer, at the email address dpo@northwind.example or by regular written mail addressed to Example Street 1, 00000 Example City (Spain), with the reference \u201cDPO\u201d. In the event that you do not get a response within a reasonable period (2 months), you may file a claim with the Spanish Data Protection Authority.</p>\n" +
            "<p>\u00a0</p></div>\n" +
            "</section></article>"

    /**
     * Spanish privacy policy, shown for the key "es/politica-privacidad". It has the same outer
     * markup and seven-section layout as the English page, including the two tables with the same
     * inline column widths. Its content div also carries a wz_dt_ref attribute, which nothing in
     * this class reads. When editing any of these literals, note that Kotlin treats a "$" followed
     * by a letter or brace as a string template. A dollar sign added to the page text would
     * therefore need escaping as "\$", and an embedded double quote as \".
     */
    private val privacyPolicyEs = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Pol\u00edtica de privacidad</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\" wz_dt_ref=\"true\"><h2>1. RESPONSABLE DEL TRATAMIENTO</h2>\n" +
            "<p>Al registrarse, sus datos personales ser\u00e1n tratados por el Northwind Athletic (en adelante \u201cNorthwind Athletic o Club), sita en Example Street 1, 00000 Example City y con NIF G-08266298.</p>\n" +
            "<h2>2. FINALIDADES Y BASES DE LEGITIMACI\u00d3N</h2>\n" +
            "<p>Sus datos ser\u00e1n tratados con las siguientes finalidades:</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.129%; height: 70px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>TRATAMIENTO</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>FINALIDAD</strong></td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\"><strong>BASE DE LEGITIMACI\u00d3N Y DURACI\u00d3N</strong></td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>REGISTRO COMO CULER</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Al registrarse como Culer (en adelante, \u201cCulers\u201d o \u201cusuario/s\u201d, el Northwind Athletic tratar\u00e1 sus datos para gestionar y mantener su cuenta de usuario, as\u00ed como para proporcionar acceso a algunos contenidos gratuitos de Northwind+.\u00a0</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Tratamos los datos en base a su consentimiento por el registro como usuario.</p>\n" +
            "<p>Los datos se tratar\u00e1n mientras mantenga su cuenta de usuario o se oponga al tratamiento.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>NEWSLETTERS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Adem\u00e1s, podr\u00e1 suscribirse a las siguientes newsletters, prestando el consentimiento a cada una de ellas en el proceso de registro.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters informativas de Culer, con informaci\u00f3n sobre las novedades y actividades del Northwind Athletic.</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters sobre productos del Northwind Athletic, como entradas, merchandising o productos digitales, as\u00ed como invitaciones a eventos o encuestas de opini\u00f3n.</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters con informaci\u00f3n de terceros, como por ejemplo la Fundaci\u00f3 Northwind Athletic o los patrocinadores o sponsors del Club, quienes podr\u00e1n realizar acciones destinadas espec\u00edficamente a los Culers. Dichos terceros no tendr\u00e1n acceso a tu informaci\u00f3n, el Northwind Athletic remitir\u00e1 las comunicaciones directamente.\u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0 \u00a0</p>\n" +
            "<p>Todas nuestras newsletter ser\u00e1n siempre personalizadas y adaptadas a sus intereses, tal y como se describe m\u00e1s adelante.</p>\n" +
            "<p>Asimismo, todas las newsletter se enviar\u00e1n por medios electr\u00f3nicos, tales como SMS/MMS, aplicaciones de mensajer\u00eda instant\u00e1nea, o correo electr\u00f3nico.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Consentimiento</p>\n" +
            "<p>Los datos se tratar\u00e1n mientras mantenga su cuenta de usuario o retire su consentimiento.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PERFIL DE NUESTROS USUARIOS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Realizamos perfiles de nuestros usuarios. El perfil nos permite poder ofrecer mejores servicios, adaptados a las preferencias de nuestros usuarios, proporcionando contenidos de calidad y personalizados a sus intereses. Para m\u00e1s informaci\u00f3n acerca de este tratamiento puede dirigirse al apartado 4 de la presente pol\u00edtica de privacidad.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Inter\u00e9s leg\u00edtimo</p>\n" +
            "<p>Los datos se tratar\u00e1n mientras mantenga su cuenta de usuario o se oponga al tratamiento.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PUBLICIDAD EN REDES SOCIALES O SERVICIOS DE TERCEROS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Existen determinadas redes sociales, aplicaciones o p\u00e1ginas web de terceros que permiten el env\u00edo de comunicaciones comerciales o impactos publicitarios a usuarios concretos o determinados.</p>\n" +
            "<p>Con esta informaci\u00f3n la red social o aplicaci\u00f3n verifica si el usuario dispone de una cuenta en su plataforma, permitiendo a el Northwind Athletic realizar lo que se conoce como \u201cCustomaudience o audiencia personalizada\u201d con aquellos usuarios que se haya registrado como Culer y que por lo tanto hayan aceptado la recepci\u00f3n de comunicaciones comerciales del Northwind Athletic de conformidad con lo indicado anteriormente en esta pol\u00edtica, y que a su vez tienen cuenta en dicha red social o aplicaci\u00f3n, pudiendo de esta manera mostrarle publicidad directamente en ellas.</p>\n" +
            "<p>Este tipo de actividad puede realizarse en distintos medios, destacando las redes sociales como Facebook (Customaudience), Twitter (Tailoredaudiences) o Google (Customer Match)</p>\n" +
            "<p>Asimismo, estas redes sociales o aplicaciones permiten compartir datos de usuarios para encontrar o identificar lo que se denomina como \u201cp\u00fablicos similares\u201d, es decir a usuarios que tengan un perfil similar a los usuarios del Northwind Athletic en dicha red social o aplicaci\u00f3n, pero que no son usuarios del Northwind Athletic .</p>\n" +
            "<p>Este tipo de actividad suele realizarse especialmente mediante redes sociales como Facebook (Lookalikeaudience), Twitter (Tailoredaudiences) o Google (Similar Audiences). En este caso al no impactar directamente con publicidad sobre los usuarios propios, se utilizan los datos b\u00e1sicos de todos los usuarios, incluso de aquellos que no hayan aceptado la recepci\u00f3n de comunicaciones comerciales.</p>\n" +
            "<p>En relaci\u00f3n con los datos proporcionados a dichos terceros, consideramos relevante que nuestros usuarios conozcan que \u00fanicamente se comunicar\u00e1 su correo electr\u00f3nico o tel\u00e9fono, que se comunicar\u00e1 de forma cifrada garantizando la confidencialidad y seguridad de sus datos. Todo el proceso se encuentra securizado a trav\u00e9s de la herramienta facilitada por la propia plataforma, y que permitir\u00e1 que \u00e9sta pueda identificarle en su base de datos.</p>\n" +
            "<p>Recuerde que si no desea recibir publicidad a trav\u00e9s de la red social o plataforma de terceros deber\u00e1 restringir la misma a trav\u00e9s de su perfil de usuario, todo ello seg\u00fan lo establecido en las pol\u00edticas de privacidad de cada una de las plataformas.</p>\n" +
            "<p>Dichas redes sociales y/o aplicaciones \u00fanicamente nos facilitar\u00e1n sus datos de forma anonimizada y estad\u00edstica, sin que podamos volver a identificarle o podamos conocer otros nuevos intereses, salvo que interact\u00fae con nosotros a trav\u00e9s de uno de nuestros anuncios a trav\u00e9s de la red social y/o aplicaci\u00f3n</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Inter\u00e9s leg\u00edtimo</p>\n" +
            "<p>Los datos se tratar\u00e1n mientras mantenga su cuenta de usuario o se oponga al tratamiento.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.0674%; height: 14px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr>\n" +
            "<td style=\"width: 32.9435%;\" colspan=\"3\">SI SE SUSCRIBE COMO <strong>CULER PREMIUM</strong>, SUS DATOS SER\u00c1N TRATADOS ADICIONALMENTE PARA LAS SIGUIENTES FINALIDADES:</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9435%; height: 14px;\"><strong>REGISTRO COMO CULER PREMIUM</strong></td>\n" +
            "<td style=\"width: 33.0409%; height: 14px;\">\n" +
            "<p>En caso de que se registre como Culer Premium, sus datos ser\u00e1n tratados para gestionar su registro as\u00ed como para gestionar el acceso a Northwind+, proporcionarle la tarjeta exclusiva como Culer Premium y recibir a trav\u00e9s de nuestra newsletter informativa, contenidos exclusivos como acceso preferente a ventas exclusivas en nuestras tiendas, descuentos en entradas para partidos y para el Museu del Club as\u00ed como beneficios de los partners oficiales del Club, o acceso privilegiado a sorteos y concursos, etc.</p>\n" +
            "<p>Adem\u00e1s, sus datos podr\u00e1n ser tratados tambi\u00e9n para ponernos en contacto con usted, para gestionar cualquier incidencia o gesti\u00f3n acerca de su suscripci\u00f3n.</p>\n" +
            "<p>Todas las comunicaciones, tanto el env\u00edo de newsletters u otras comunicaciones comerciales, o la atenci\u00f3n al cliente, podr\u00e1n realizarse por tel\u00e9fono y/o por medios electr\u00f3nicos como puede ser por SMS/MMS, mediante aplicaciones de mensajer\u00eda directa, o correo electr\u00f3nico,</p>\n" +
            "<p>Le informamos que al gestionar su pago, podremos tratar sus datos para hacer un control sobre posibles operaciones fraudulentas, lo que puede suponer una comunicaci\u00f3n de datos a proveedores expertos en prevenci\u00f3n y gesti\u00f3n del fraude, de conformidad con lo indicado en el apartado siguiente.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0409%; height: 14px;\">\n" +
            "<p>Relaci\u00f3n contractual</p>\n" +
            "<p>Los datos de sus compras se tratar\u00e1n mientras mantenga su cuenta de usuario o se oponga al tratamiento.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<h2>3. COMUNICACI\u00d3N DE DATOS</h2>\n" +
            "<p>Sus datos no ser\u00e1n cedidos, vendidos, alquilados o puestos a disposici\u00f3n de ninguna otra forma a ning\u00fan tercero, salvo a aquellos proveedores de servicios del Northwind Athletic quienes realizan determinadas actividades para nosotros (enviar la newsletter, servicios de marketing y telemarketing, atenci\u00f3n al cliente, pagos, etc\u2026) pero que en ning\u00fan caso trataran los datos para sus finalidades propias. Algunos de estos proveedores pueden encontrarse fuera de la Uni\u00f3n Europea, tal y como se indica en el apartado 5 siguiente.</p>\n" +
            "<p>Sin perjuicio de lo anterior, es posible que al realizar su sucripci\u00f3n como Culer Premium, sus datos puedan ser comunicados a terceras empresas que tratar\u00e1n sus datos como responsables del tratamiento, y que por lo tanto ser\u00e1n \u00e9stas las que determinen los fines y los medios para los cuales se usar\u00e1n los mismos. Dichas empresas pueden ser empresas de log\u00edstica para el env\u00edo de los productos a la direcci\u00f3n indicada, o empresas de prevenci\u00f3n del fraude, como por ejemplo Riskified Ltd., quien tratar\u00e1 sus datos parafines de seguridad y control antifraude de las transacciones realizadas por su parte. La comunicaci\u00f3n del Club a Riskified supone la transferencia internacional de Datos fuera del Espacio Econ\u00f3mico Europeo (EEE), para lo que ambas partes garantizan que se han tomado las garant\u00edas oportunas para que el tratamiento cumpla con los requisitos establecidos en la normativa de protecci\u00f3n de datos (para m\u00e1s informaci\u00f3n sobre dichas garant\u00edas, puede ponerse en contacto con nosotros a las direcciones indicadas en el apartado s\u00e9ptimo siguiente).</p>\n" +
            "<p>Para m\u00e1s informaci\u00f3n acerca de comoRiskified trata sus datos, puede acceder a: \u00a0https://www.riskified.com/privacy/</p>\n" +
            "<h2>4. \u00a0ELABORACI\u00d3N DE PERFILES Y DECISIONES AUTOMATIZADAS</h2>\n" +
            "<p>Tal y como se describe a continuaci\u00f3n, el Club podr\u00e1 realizar un perfilado de los usuarios, teniendo en cuenta todos aquellos datos proporcionados por usted.</p>\n" +
            "<p>Dicho perfil tendr\u00e1 en cuenta por ejemplo:</p>\n" +
            "<p>- \u00a0 \u00a0Su comportamiento en la web, cookies, movimientos del cursor, o sus preferencias e intereses.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0Comportamiento ante el env\u00edo de nuestras newsletters informativas como, por ejemplo, que contenido le resultan interesantes seg\u00fan la apertura de newsletters y la frecuencia de apertura.</p>\n" +
            "<p>- \u00a0 \u00a0Interacci\u00f3n que pueda realizar a trav\u00e9s de otros canales como pueden ser consultas en nuestros canales de informaci\u00f3n, o contacto.</p>\n" +
            "<p>- \u00a0 \u00a0Informaci\u00f3n que nos pueda proporcionar a trav\u00e9s de encuestas de satisfacci\u00f3n.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0En el caso de que se haya suscrito como Culers Premium, su comportamiento ante el contenido digital proporcionado y sus preferencias, contenidos visualizados, tiempo de visualizaci\u00f3n, etc.</p>\n" +
            "<p>Le informamos adem\u00e1s que, para algunos servicios, podemos tratar sus datos personales utilizando medios automatizados. Ello significa que determinadas decisiones se toman de forma autom\u00e1tica sin intervenci\u00f3n humana como por ejemplo, segmentarle seg\u00fan si tiene inter\u00e9s en determinadas secciones de la p\u00e1gina web o puede llegar a utilizar otros servicios que podamos ofrecer.</p>\n" +
            "<p>Adem\u00e1s, al aceptar recibir comunicaciones comerciales, las mismas podr\u00e1n ser adaptadas y personalizadas, seg\u00fan los intereses de los usuarios, bien en base a los productos y servicios solicitados, bien en base a aquellos datos que podamos deducir u obtener de su navegaci\u00f3n, inter\u00e9s en determinados contenidos, reacci\u00f3n a nuestras comunicaciones, entre otros.</p>\n" +
            "<p>Dicha personalizaci\u00f3n se realiza de forma parcialmente automatizada, en el sentido que nosotros determinamos los par\u00e1metros de la personalizaci\u00f3n, pero la plataforma tecnol\u00f3gica es la que genera el perfil del usuario. No enviamos comunicaciones generales que no sean segmentadas mediante el procedimiento anterior, ya que consideramos que es tanto inter\u00e9s nuestro como del usuario, el enviar o recibir informaci\u00f3n que sea relevante, y porque el no segmentar no alterar\u00eda el n\u00famero de comunicaciones recibidas, si no tan solo el contenido de las mismas. En este sentido, si no desea ser segmentado, rogamos que no autorice su env\u00edo, o se oponga a las mismas en cualquier momento.</p>\n" +
            "<p>Asimismo, los datos que Northwind Athletic trata como consecuencia de las interacciones realizadas por el usuario a trav\u00e9s de nuestra p\u00e1gina web al acceder mediante su usuario y contrase\u00f1a de terceros (Social Login): el nombre del usuario, su email, su fecha de nacimiento y su localizaci\u00f3n geogr\u00e1fica, adem\u00e1s de sus gustos en las redes sociales cuando lo consiente el usuario y de forma opcional, con el fin de ofrecer una experiencia personalizada relacionada con los \u201cMe gusta\u201d de la persona.</p>\n" +
            "<h2>5. TRANSFERENCIAS INTERNACIONALES</h2>\n" +
            "<p>Northwind Athletic como entidad de proyecci\u00f3n internacional, tiene proveedores internacionales que pueden prestar sus servicios desde fuera de la UE, por lo que es posible que sus datos se traten fuera de la Uni\u00f3n Europea o el Espacio Econ\u00f3mico Europeo (por ejemplo, el proveedor de env\u00edo de newsletter, almacenamiento de datos, etc.).</p>\n" +
            "<p>En cualquier caso, nos aseguraremos de que dichos tratamientos de datos se protejan siempre con las garant\u00edas oportunas, que podr\u00e1n incluir:</p>\n" +
            "<p>- Cl\u00e1usulas Tipo aprobadas por la UE</p>\n" +
            "<p>- Certificaciones de terceros</p>\n" +
            "<p>Podr\u00e1 solicitar en cualquier momento m\u00e1s informaci\u00f3n acerca de las garant\u00edas tomadas en cada caso, contactando con nuestro Delegado de Protecci\u00f3n de Datos en <a href=\"mailto:dpo@northwind.example\">dpo@northwind.example</a></p>\n" +
            "<h2>6. \u00a0DURACI\u00d3N DEL TRATAMIENTO</h2>\n" +
            "<p>Todos los datos proporcionados ser\u00e1n tratados durante el plazo establecido en el apartado segundo de la presente Pol\u00edtica de Privacidad.\u00a0</p>\n" +
            "<p>Sin perjuicio de dichos plazos, sus datos podr\u00e1n ser conservados de manera anonimizada con finalidades estad\u00edsticas o de estudio de mercado, siempre que sea posible, o debidamente bloqueados para cumplir con cualquier obligaci\u00f3n legal del Northwind Athletic.</p>\n" +
            "<h2>7. \u00a0M\u00c1S INFORMACI\u00d3N Y EJERCICIO DE SUS DERECHOS</h2>\n" +
            "<p>En cualquier momento podr\u00e1 oponerse a cualesquiera de los tratamientos indicados anteriormente sin que tenga ninguna consecuencia sobre su condici\u00f3n de Culer, salvo que se d\u00e9 de baja como usuario.</p>\n" +
            "<p>Asimismo, podr\u00e1 ejercer sus derechos de acceso, rectificaci\u00f3n, supresi\u00f3n, oposici\u00f3n, limitaci\u00f3n o portabilidad mediante comunicaci\u00f3n por escrito dirigido a la Comisi\u00f3n de Protecci\u00f3n de Datos a la direcci\u00f3n Example Street 1, 00000 Example City (Espa\u00f1a), o bien por correo electr\u00f3nico a proteccio.dades@northwind.example.</p>\n" +
            "<p>Si tuviera cualquier duda, cuesti\u00f3n o reclamaci\u00f3n sobre la forma en la que tratamos sus datos personales, puede ponerse en contacto con nuestro Delegado de Protecci\u00f3n de Datos, a la direcci\u00f3n de correo electr\u00f3nico dpo@northwind.example o por correo postal dirigi\u00e9ndose por escrito a la direcci\u00f3n Example Street 1, 00000 Example City (Espa\u00f1a), con la referencia \u201cDPO\u201d. En el supuesto que no obtenga respuesta en un periodo razonable (2 meses) podr\u00e1 interponer reclamaci\u00f3n ante la Autoridad Espa\u00f1ola de Protecci\u00f3n de Datos.</p>\n" +
            "<p>\u00a0</p></div>\n" +
            "    </section>\n" +
            "</article>"

    /**
     * Catalan privacy policy, shown for the key "ca/politica-privacitat". Structure matches the
     * other privacy pages: header, sections 1 to 7 and two tables, the second opening with a row
     * that spans three columns. Translations are not aligned paragraph for paragraph, so a change
     * made to one language's text has to be located separately in each of the other strings. No
     * shared template or section list ties them together; each field is one independent literal.
     */
    private val privacyPolicyCa = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Pol\u00edtica de privacitat</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\"><h2>1. \u00a0RESPONSABLE DEL TRACTAMENT</h2>\n" +
            "<p>En registrar-se, les seves dades personals s\u00f3n tractades pel Northwind Athletic (d'ara endavant, \u00abNorthwind Athletic\u00bb o \u00abClub\u00bb), amb domicili al Example Street 1, 00000 Example City, i amb NIF G-08266298.</p>\n" +
            "<h2>2. \u00a0FINALITATS I BASES DE LEGITIMACI\u00d3</h2>\n" +
            "<p>Les seves dades s\u00f3n tractades amb les finalitats seg\u00fcents:</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.129%; height: 70px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>TRACTAMENT</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>FINALITAT</strong></td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\"><strong>BASE DE LEGITIMACI\u00d3 I DURADA</strong></td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>REGISTRE COM A CULER</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>En registrar-se com a Culer (d'ara endavant, \u00abCulers\u00bb o \u00abusuari/s\u00bb), el Northwind Athletic tractar\u00e0 les seves dades per gestionar i mantenir el seu compte d'usuari, i tamb\u00e9 per proporcionar acc\u00e9s a alguns continguts gratu\u00efts de Northwind+.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Tractem les dades d'acord amb el seu consentiment per al registre com a usuari.</p>\n" +
            "<p>Les dades es tracten mentre mantingui el seu compte d'usuari o no s'oposi al tractament.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>NEWSLETTERS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>A m\u00e9s, es pot subscriure a les newsletters seg\u00fcents, prestant el consentiment a cadascuna d'elles en el proc\u00e9s de registre.</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters informatives de Culer, amb informaci\u00f3 sobre les novetats i les activitats del Northwind Athletic.</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters sobre productes del Northwind Athletic, com ara entrades, marxandatge o productes digitals, aix\u00ed com invitacions a esdeveniments o enquestes d'opini\u00f3.</p>\n" +
            "<p>- \u00a0 \u00a0Newsletters amb informaci\u00f3 de tercers, com per exemple la Fundaci\u00f3 Northwind Athletic o els patrocinadors del Club, els quals poden fer accions destinades espec\u00edficament als Culers. Aquests tercers no tenen acc\u00e9s a la seva informaci\u00f3; el Northwind Athletic remet les comunicacions directament.</p>\n" +
            "<p>Totes les nostres newsletters sempre s\u00f3n personalitzades i adaptades als seus interessos, tal com es descriu m\u00e9s endavant.</p>\n" +
            "<p>Aix\u00ed mateix, totes les newsletters s'envien per mitjans electr\u00f2nics, com ara SMS/MMS, aplicacions de missatgeria instant\u00e0nia o correu electr\u00f2nic.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Consentiment</p>\n" +
            "<p>Les seves dades es tracten mentre mantingui el compte d'usuari o no retiri el seu consentiment.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PERFIL DELS NOSTRES USUARIS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Fem perfils dels nostres usuaris. El perfil ens permet poder oferir m\u00e9s bons serveis, adaptats a les prefer\u00e8ncies dels nostres usuaris, proporcionant continguts de qualitat i personalitzats segons els seus interessos. Per a m\u00e9s informaci\u00f3 sobre aquest tractament, pot consultar l'apartat 4 d'aquesta pol\u00edtica de privacitat.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Inter\u00e8s leg\u00edtim</p>\n" +
            "<p>Les dades es tracten mentre mantingui el seu compte d'usuari o no s'oposi al tractament.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PUBLICITAT EN XARXES SOCIALS O SERVEIS DE TERCERS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Hi ha determinades xarxes socials, aplicacions o p\u00e0gines web de tercers que permeten l'enviament de comunicacions comercials o impactes publicitaris a usuaris concrets o determinats.</p>\n" +
            "<p>Amb aquesta informaci\u00f3, la xarxa social o l'aplicaci\u00f3 verifica si l'usuari disposa d'un compte a la seva plataforma, la qual cosa permet al Northwind Athletic dur a terme el que es coneix com a customaudience o audi\u00e8ncia personalitzada amb els usuaris que s'hagin registrat com a Culers i que, per tant, hagin acceptat rebre comunicacions comercials del Northwind Athletic de conformitat amb el que s'ha indicat anteriorment en aquesta pol\u00edtica i que, al seu torn, tenen compte a la dita xarxa social o aplicaci\u00f3, de manera que se'ls pot mostrar publicitat directament a la xarxa social o l'aplicaci\u00f3.</p>\n" +
            "<p>Aquest tipus d'activitat pot fer-se en diversos mitjans, i destaquen les xarxes socials com Facebook (customaudience), Twitter (tailoredaudience) o Google (customermatch).</p>\n" +
            "<p>Aix\u00ed mateix, aquestes xarxes socials o aplicacions permeten compartir dades d'usuaris per trobar o identificar el que es denomina \u00abp\u00fablics similars\u00bb, \u00e9s a dir, usuaris que tenen un perfil similar als usuaris del Northwind Athletic en la dita xarxa social o aplicaci\u00f3, per\u00f2 que no s\u00f3n usuaris del Northwind Athletic.</p>\n" +
            "<p>Aquest tipus d'activitat sol fer-se especialment mitjan\u00e7ant xarxes socials com Facebook (lookalikeaudience), Twitter (tailoredaudience) o Google (similar audience). En aquest cas, com que no s'impacta directament amb publicitat sobre els usuaris propis, es fan servir les dades b\u00e0siques de tots els usuaris, fins i tot les dels que no hagin acceptat rebre comunicacions comercials.</p>\n" +
            "<p>En relaci\u00f3 amb les dades proporcionades als dits tercers, considerem rellevant que els nostres usuaris s\u00e0piguen que \u00fanicament es comunica el seu correu electr\u00f2nic o tel\u00e8fon, i que es comunica de manera xifrada per garantir la confidencialitat i la seguretat de les seves dades. Tot el proc\u00e9s est\u00e0 protegit per mitj\u00e0 de l'eina facilitada per la plataforma mateixa i que permet que aquesta plataforma el pugui identificar a la seva base de dades.</p>\n" +
            "<p>Recordi que si no vol rebre publicitat per mitj\u00e0 de la xarxa social o plataforma de tercers l'ha de restringir per mitj\u00e0 del seu perfil d'usuari, tot aix\u00f2 segons el que s'estableix a les pol\u00edtiques de privacitat de cadascuna de les plataformes.</p>\n" +
            "<p>Aquestes xarxes socials i/o aplicacions nom\u00e9s ens faciliten les seves dades de manera anonimitzada i estad\u00edstica, sense que puguem tornar a identificar-lo o con\u00e8ixer altres nous interessos, llevat que interactu\u00ef amb nosaltres mitjan\u00e7ant algun dels nostres anuncis a trav\u00e9s de la xarxa social i/o l'aplicaci\u00f3er (Tailoredaudiences) o Google (Customer Match).</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Inter\u00e8s leg\u00edtim</p>\n" +
            "<p>Les dades es tracten mentre mantingui el seu compte d'usuari o no s'oposi al tractament.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.0674%; height: 14px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr>\n" +
            "<td style=\"width: 32.9435%;\" colspan=\"3\">SI SE SUBSCRIU COM A<strong> CULER PREMIUM</strong>, LES SEVES DADES SERAN TRACTADES ADDICIONALMENT AMB LES FINALITATS SEG\u00dcENTS: \u00a0</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9435%; height: 14px;\"><strong>REGISTRE COM A CULER PREMIUM</strong></td>\n" +
            "<td style=\"width: 33.0409%; height: 14px;\">\n" +
            "<p>En cas que es registri com a Culer Premium, les seves dades seran tractades per gestionar el seu registre i tamb\u00e9 l'acc\u00e9s a Northwind+, proporcionar-li la targeta exclusiva de Culer Premium i rebre, a trav\u00e9s de la nostra newsletter informativa, continguts exclusius, com acc\u00e9s preferent a vendes exclusives a les nostre botigues, descomptes en entrades per a partits i per al Museu del Club, aix\u00ed com beneficis dels socis oficials del Club o acc\u00e9s privilegiat a sortejos i concursos, etc.</p>\n" +
            "<p>A m\u00e9s, tamb\u00e9 es podran tractar les seves dades per posar-nos en contacte amb vost\u00e8 per gestionar qualsevol incid\u00e8ncia o tr\u00e0mit sobre la seva subscripci\u00f3.</p>\n" +
            "<p>Totes les comunicacions \u2013tant l'enviament de newsletters o altres comunicacions comercials o b\u00e9 l'atenci\u00f3 al client\u2013 es poden fer per tel\u00e8fon i/o per mitjans electr\u00f2nics, com ara SMS/MMS, mitjan\u00e7ant aplicacions de missatgeria directa o per correu electr\u00f2nic.</p>\n" +
            "<p>L'informem que, en gestionar el seu pagament, podem tractar les seves dades per fer un control sobre possibles operacions fraudulentes, la qual cosa pot implicar la comunicaci\u00f3 de dades a prove\u00efdors experts en prevenci\u00f3 i gesti\u00f3 del frau, de conformitat amb el que s'indica a l'apartat seg\u00fcent.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0409%; height: 14px;\">\n" +
            "<p>Relaci\u00f3 contractual</p>\n" +
            "<p>Les dades de les seves compres es tracten mentre mantingui el seu compte d'usuari o no s'oposi al tractament.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<h2>3. \u00a0COMUNICACI\u00d3 DE DADES</h2>\n" +
            "<p>Les seves dades no s\u00f3n cedides, venudes, llogades ni posades a disposici\u00f3 de cap altra manera a cap tercer, tret d'aquells prove\u00efdors de serveis del Northwind Athletic que realitzen determinades activitats per a nosaltres (enviament de la newsletter, serveis de m\u00e0rqueting i telem\u00e0rqueting, atenci\u00f3 al client, pagaments, etc.), per\u00f2 no tracten, en cap cas, aquestes dades per a finalitats pr\u00f2pies. Alguns d'aquests prove\u00efdors poden trobar-se fora de la Uni\u00f3 Europea, tal com s\u2019indica a l'apartat 5 seg\u00fcent.</p>\n" +
            "<p>Sens perjudici d'aix\u00f2 anterior, en fer la subscripci\u00f3 com a Culer Premium \u00e9s possible que les seves dades puguin ser comunicades a terceres empreses que tractaran les seves dades com a responsables del tractament i, per tant, seran aquestes empreses les que determinin els fins i els mitjans per als quals es faran servir les dades. Aquestes empreses poden ser empreses de log\u00edstica per a l'enviament dels productes a l'adre\u00e7a indicada o empreses de prevenci\u00f3 del frau, com ara RiskifiedLtd., que tracta les seves dades ambfins de seguretat i control antifrau de les transaccions que vost\u00e8 duu a terme. La comunicaci\u00f3 del Club a Riskified suposa la transfer\u00e8ncia internacional de dades fora de l'Espai Econ\u00f2mic Europeu (EEE), per a la qual cosa totes dues parts garanteixen que s'han adoptat les garanties oportunes perqu\u00e8 el tractament compleixi els requisits establerts a la normativa de protecci\u00f3 de dades (per a m\u00e9s informaci\u00f3 sobre aquestes garanties, es pot posar en contacte amb nosaltres a les adreces que s'indiquen a l'apartat set\u00e8 seg\u00fcent).</p>\n" +
            "<p>Per a m\u00e9s informaci\u00f3 sobre com Riskified tracta les seves dades, pot accedir a: https://www.riskified.com/privacy/.</p>\n" +
            "<h2>4. \u00a0ELABORACI\u00d3 DE PERFILS I DECISIONS AUTOMATITZADES</h2>\n" +
            "<p>Tal com es descriu tot seguit, el Club pot fer un perfilat dels usuaris, tenint en compte totes les dades que vost\u00e8 ha proporcionat.</p>\n" +
            "<p>Aquest perfil t\u00e9 en compte, per exemple:</p>\n" +
            "<p>- \u00a0 \u00a0El seu comportament al web, les cookies, els moviments del cursor o les seves prefer\u00e8ncies i interessos.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0Comportament davant l'enviament de les nostres newsletters informatives, com, per exemple, quin contingut li resulta interessant segons l'obertura de newsletters i la freq\u00fc\u00e8ncia d'obertura.</p>\n" +
            "<p>- \u00a0 \u00a0Interacci\u00f3 que pugui fer per mitj\u00e0 d'altres canals, com ara consultes als nostres canals d'informaci\u00f3 o b\u00e9 contacte.</p>\n" +
            "<p>- \u00a0 \u00a0Informaci\u00f3 que ens pugui proporcionar mitjan\u00e7ant enquestes de satisfacci\u00f3.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0En cas que s'hagi subscrit a Culers Premium, el seu comportament davant el contingut digital proporcionat, les seves prefer\u00e8ncies, el contingut que ha visualitzat, el temps de visualitzaci\u00f3, etc.</p>\n" +
            "<p>L'informem a m\u00e9s que, per a alguns serveis, podem tractar les seves dades personals fent servir mitjans automatitzats. Aix\u00f2 significa que determinades decisions es prenen de manera autom\u00e0tica sense intervenci\u00f3 humana, com per exemple, segmentar-lo segons si t\u00e9 inter\u00e8s en determinades seccions de la p\u00e0gina web o pot arribar a fer servir altres serveis que puguem oferir.</p>\n" +
            "<p>A m\u00e9s, si accepta rebre comunicacions comercials, aquestes informacions poden ser adaptades i personalitzades segons els interessos dels usuaris, ja sigui sobre la base dels productes i serveis sol\u00b7licitats, o b\u00e9 sobre la base de les dades que puguem deduir o obtenir de la seva navegaci\u00f3, inter\u00e8s en determinats continguts, reacci\u00f3 a les nostres comunicacions, entre altres.</p>\n" +
            "<p>Aquesta personalitzaci\u00f3 es fa d'una manera parcialment automatitzada, en el sentit que nosaltres determinem els par\u00e0metres de la personalitzaci\u00f3, per\u00f2 la plataforma tecnol\u00f2gica \u00e9s la que genera el perfil de l'usuari. No enviem comunicacions generals que no siguin segmentades mitjan\u00e7ant el procediment anterior, perqu\u00e8 considerem que \u00e9s d'inter\u00e8s tant per a nosaltres com per a l'usuari el fet d'enviar o rebre informaci\u00f3 que sigui rellevant, i perqu\u00e8 no segmentar els usuaris no alteraria el nombre de comunicacions rebudes pel programa Northwind Fans, sin\u00f3 nom\u00e9s el seu contingut. En aquest sentit, si no vol ser segmentat, li demanem que no autoritzi l'enviament o que s'hi oposi en qualsevol moment.</p>\n" +
            "<p>Aix\u00ed mateix, les dades que Northwind Athletic tracta com a conseq\u00fc\u00e8ncia de les interaccions realitzades per l'usuari a trav\u00e9s de la nostra p\u00e0gina web en accedir mitjan\u00e7ant el seu usuari i contrasenya de tercers (Social Login): el nom de l'usuari, el seu email, la seva data de naixement i la seva localitzaci\u00f3 geogr\u00e0fica, a m\u00e9s dels seus gustos en les xarxes socials quan ho consent l'usuari i de manera opcional, amb la finalitat d'oferir una experi\u00e8ncia personalitzada relacionada amb els \u201cM'agrada\u201d de la persona.</p>\n" +
            "<h2>5. \u00a0TRANSFER\u00c8NCIES INTERNACIONALS</h2>\n" +
            "<p>El Northwind Athletic, com a entitat de projecci\u00f3 internacional, t\u00e9 prove\u00efdors internacionals que poden prestar els seus serveis des de fora de la UE, per la qual cosa \u00e9s possible que les seves dades es tractin fora de la Uni\u00f3 Europea o l'Espai Econ\u00f2mic Europeu (per exemple, el prove\u00efdor d'enviament de newsletter, l\u2019emmagatzematge de dades, etc.).</p>\n" +
            "<p>En tot cas, ens assegurarem que aquests tractaments de dades es protegeixin sempre amb les garanties oportunes, que podran incloure:</p>\n" +
            "<p>- Cl\u00e0usules Tipus aprovades per la UE</p>\n" +
            "<p>- Certificacions de tercers</p>\n" +
            "<p>En qualsevol moment, podr\u00e0 sol\u00b7licitar m\u00e9s informaci\u00f3 sobre les garanties preses en cada cas, contactant amb el nostre Delegat de Protecci\u00f3 de Dades a <a href=\"mailto:dpo@northwind.example\">dpo@northwind.example</a></p>\n" +
            "<h2>6. \u00a0DURADA DEL TRACTAMENT</h2>\n" +
            "<p>Totes les dades proporcionades s\u00f3n tractades durant el termini establert a l'apartat segon d'aquesta pol\u00edtica de privacitat.\u00a0</p>\n" +
            "<p>Sens perjudici d'aquests terminis, les seves dades es poden conservar de manera anonimitzada amb finalitats estad\u00edstiques o d'estudi de mercat, sempre que sigui possible, o b\u00e9 degudament bloquejades per complir qualsevol obligaci\u00f3 legal del Northwind Athletic.</p>\n" +
            "<h2>7. \u00a0M\u00c9S INFORMACI\u00d3 I EXERCICI DELS SEUS DRETS</h2>\n" +
            "<p>En qualsevol moment es pot oposar a qualssevol dels tractaments indicats anteriorment sense que tingui cap conseq\u00fc\u00e8ncia sobre la seva condici\u00f3 de Culer, llevat que es doni de baixa com a usuari.</p>\n" +
            "<p>Aix\u00ed mateix, pot exercir els seus drets d'acc\u00e9s, rectificaci\u00f3, supressi\u00f3, oposici\u00f3, limitaci\u00f3 o portabilitat mitjan\u00e7ant una comunicaci\u00f3 per escrit dirigida a la Comissi\u00f3 de Protecci\u00f3 de Dades, a l'adre\u00e7a Example Street 1, 00000 Example City (Espanya), o b\u00e9 per correu electr\u00f2nic a proteccio.dades@northwind.example.</p>\n" +
            "<p>Si t\u00e9 qualsevol dubte, q\u00fcesti\u00f3 o reclamaci\u00f3 sobre com tractem les seves dades personals, pot posar-se en contacte amb el nostre delegat de protecci\u00f3 de dades a l\u2019adre\u00e7a de correu electr\u00f2nic dpo@northwind.example o b\u00e9 per correu postal, enviant un escrit a l'adre\u00e7a Example Street 1, 00000 Example City (Espanya), amb la refer\u00e8ncia \u00abDPO\u00bb. En cas que no obtingui resposta en un per\u00edode raonable (2 mesos), pot interposar una reclamaci\u00f3 davant l'Autoritat Espanyola de Protecci\u00f3 de Dades.</p>\n" +
            "<p>\u00a0</p></div>\n" +
            "    </section>\n" +
            "</article>"

    /**
     * French privacy policy, shown for the key "fr/politique-confidentialite". Its second table
     * uses different inline sizes from the other three (a 42px table height, a 28px spanning row
     * and widths near a third each). It also differs in content. Section 4 lacks the closing
     * paragraph the other privacy pages have, and section 5 lists one guarantee item where the
     * others list two, with no contact line after it. Anyone comparing languages should not expect
     * matching paragraph counts.
     */
    private val privacyPolicyFr = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Politique de confidentialit\u00e9</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\"><h2>1. \u00a0 \u00a0 \u00a0 RESPONSABLE DU TRAITEMENT</h2>\n" +
            "<p>\u00c0 la suite de votre inscription, vos donn\u00e9es personnelles sont trait\u00e9es par le Northwind Athletic (ci-apr\u00e8s d\u00e9nomm\u00e9 \u00ab Northwind Athletic ou Club \u00bb), sis Example Street 1, 00000 Example City et titulaire du num\u00e9ro d'identification fiscale G-08266298.</p>\n" +
            "<h2>2. \u00a0 \u00a0 \u00a0 FINALIT\u00c9S ET FONDEMENTS JURIDIQUES</h2>\n" +
            "<p>Vos donn\u00e9es sont trait\u00e9es aux fins suivantes :</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.129%; height: 70px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>TRAITEMENT</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>FINALIT\u00c9</strong></td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\"><strong>FONDEMENT JURIDIQUE ET DUR\u00c9E</strong></td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>INSCRIPTION EN TANT QUE CULER</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>\u00c0 la suite de votre inscription en tant que Culer (ci-apr\u00e8s d\u00e9nomm\u00e9 \u00ab Culer[s] \u00bb ou \u00ab utilisateur[s]), le Northwind Athletic traite vos donn\u00e9es afin de g\u00e9rer et de maintenir votre compte d'utilisateur, ainsi que pour vous donner acc\u00e8s \u00e0 certains contenus gratuits de Northwind+.\u00a0</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Nous traitons les donn\u00e9es sur la base de votre consentement \u00e0 l'inscription en tant qu'utilisateur.</p>\n" +
            "<p>Les donn\u00e9es seront trait\u00e9es tant que votre compte d'utilisateur sera actif ou jusqu'\u00e0 ce que vous vous opposiez au traitement.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>NEWSLETTERS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>D'autre part, vous pouvez vous abonner aux newsletters mentionn\u00e9es ci-dessous, en donnant votre consentement \u00e0 chacune d'elles lors du processus d'inscription :\u00a0</p>\n" +
            "<p>- Newsletters contenant des informations r\u00e9serv\u00e9es au Culer sur les nouveaut\u00e9s et les activit\u00e9s du Northwind Athletic.</p>\n" +
            "<p>-\u00a0Newsletters sur les produits du Northwind Athletic tels que les entr\u00e9es, le merchandising ou des produits num\u00e9riques, ainsi que des invitations aux \u00e9v\u00e8nements ou des enqu\u00eates d'opinion.</p>\n" +
            "<p>-\u00a0Newsletters contenant des informations sur des tiers tels que la Fundaci\u00f3 Northwind Athletic ou les parraineurs ou sponsors du Club, lesquels peuvent r\u00e9aliser des actions destin\u00e9es sp\u00e9cifiquement aux supporters du Northwind Athletic, les Culers. Ces tiers n'auront pas acc\u00e8s \u00e0 vos donn\u00e9es, le Northwind Athletic transmettra les communications directement.</p>\n" +
            "<p>Toutes nos newsletters sont personnalis\u00e9es et adapt\u00e9es \u00e0 vos centres d'int\u00e9r\u00eats, tel que d\u00e9crit ci-dessous.</p>\n" +
            "<p>Par ailleurs, toutes les newsletters sont envoy\u00e9es par des moyens \u00e9lectroniques, tels que les SMS/MMS, les applications de messagerie instantan\u00e9e ou le courrier \u00e9lectronique.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Consentement</p>\n" +
            "<p>Les donn\u00e9es seront trait\u00e9es tant que votre compte d'utilisateur sera actif ou jusqu'\u00e0 ce que vous retiriez votre consentement.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PROFIL DE NOS UTILISATEURS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Nous \u00e9tablissons des profils de nos utilisateurs. Le profil nous permet d'\u00eatre en mesure d'offrir de meilleurs services, adapt\u00e9s aux pr\u00e9f\u00e9rences de nos utilisateurs, en fournissant des contenus de qualit\u00e9 et personnalis\u00e9s selon vos centres d'int\u00e9r\u00eats. Pour de plus amples informations sur ce traitement, veuillez vous r\u00e9f\u00e9rer au point 4 de la pr\u00e9sente politique de confidentialit\u00e9</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Int\u00e9r\u00eat l\u00e9gitime</p>\n" +
            "<p>Les donn\u00e9es seront trait\u00e9es tant que votre compte d'utilisateur sera actif ou jusqu'\u00e0 ce que vous vous opposiez au traitement.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 32.9818%; height: 14px;\"><strong>PUBLICIT\u00c9 SUR LES R\u00c9SEAUX SOCIAUX OU SERVICES DE TIERS</strong></td>\n" +
            "<td style=\"width: 32.9818%; height: 14px;\">\n" +
            "<p>Certains r\u00e9seaux sociaux, applications ou sites web de tiers permettent l'envoi de communications commerciales ou publicit\u00e9s \u00e0 des utilisateurs sp\u00e9cifiques ou pr\u00e9d\u00e9finis.</p>\n" +
            "<p>Sur la base de ces informations, le r\u00e9seau social ou l'application v\u00e9rifie si l'utilisateur poss\u00e8de un compte sur sa plateforme, en permettant au Northwind Athletic de proc\u00e9der \u00e0 ce que l'on appelle une \u00ab Custom audience ou audience personnalis\u00e9e \u00bb avec les utilisateurs inscrits en tant que supporters du Northwind Athletic et qui, par cons\u00e9quent, ont accept\u00e9 de recevoir des communications commerciales du Northwind Athletic conform\u00e9ment \u00e0 cette politique, et qui ont \u00e9galement un compte sur ledit r\u00e9seau social ou application. Le r\u00e9seau social ou l'application est ainsi en mesure d'afficher de la publicit\u00e9 directement sur sa plateforme.</p>\n" +
            "<p>Ce type d'action peut \u00eatre men\u00e9e sur diff\u00e9rents supports, notamment les r\u00e9seaux sociaux tels que Facebook (Custom audience), Twitter (Tailored audiences) ou Google (Customer Match).</p>\n" +
            "<p>Ces r\u00e9seaux sociaux ou applications permettent de partager des donn\u00e9es d'utilisateurs afin de trouver ou d'identifier ce que l'on appelle les \u00ab publics similaires \u00bb, c'est-\u00e0-dire des utilisateurs qui ont un profil similaire aux utilisateurs du Northwind Athletic sur ledit r\u00e9seau social ou application, mais qui ne sont pas utilisateurs du Northwind Athletic.</p>\n" +
            "<p>Ce type d'action peut \u00eatre men\u00e9e notamment via les r\u00e9seaux sociaux tels que Facebook (Lookalike audience), Twitter (Tailored audiences) ou Google (Similar Audiences). Dans ce cas, comme la publicit\u00e9 n'a pas d'impact direct sur leurs propres utilisateurs, les donn\u00e9es de base de tous les utilisateurs sont utilis\u00e9es, y compris de ceux qui n'ont pas accept\u00e9 de recevoir des communications commerciales.</p>\n" +
            "<p>Quant aux donn\u00e9es fournies auxdits tiers, nous estimons pertinent que nos utilisateurs sachent que seule leur adresse de courrier \u00e9lectronique ou leur t\u00e9l\u00e9phone sera communiqu\u00e9, sous une forme crypt\u00e9e garantissant la confidentialit\u00e9 et la s\u00e9curit\u00e9 de leurs donn\u00e9es. L'ensemble du processus est s\u00e9curis\u00e9 gr\u00e2ce \u00e0 l'outil fourni par la plateforme elle-m\u00eame, qui lui permettra de vous identifier dans sa base de donn\u00e9es.</p>\n" +
            "<p>N'oubliez pas que si vous ne souhaitez pas recevoir de publicit\u00e9 par le biais du r\u00e9seau social ou de la plateforme d'un tiers, vous devez la restreindre par le biais de votre profil d'utilisateur, ceci tel qu'\u00e9tabli dans les politiques de confidentialit\u00e9 de chacune des plateformes.</p>\n" +
            "<p>Lesdits r\u00e9seaux sociaux et/ou applications ne nous fourniront vos donn\u00e9es que de mani\u00e8re anonyme et statistique, et nous ne serons pas en mesure de vous identifier \u00e0 nouveau ou de conna\u00eetre d'autres nouveaux centres d'int\u00e9r\u00eat, sauf si vous interagissez avec nous par le biais d'une de nos publicit\u00e9s sur le r\u00e9seau social et/ou l'application.</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.0777%; height: 14px;\">\n" +
            "<p>Int\u00e9r\u00eat l\u00e9gitime</p>\n" +
            "<p>Les donn\u00e9es seront trait\u00e9es tant que votre compte d'utilisateur sera actif ou jusqu'\u00e0 ce que vous vous opposiez au traitement.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<table style=\"border-collapse: collapse; width: 96.0674%; height: 42px;\" border=\"1\">\n" +
            "<tbody>\n" +
            "<tr style=\"height: 28px;\">\n" +
            "<td style=\"width: 100.006%; height: 28px;\" colspan=\"3\">SI VOUS VOUS INSCRIVEZ EN TANT QUE <strong>CULER PREMIUM</strong>, VOS DONN\u00c9ES SONT \u00c9GALEMENT TRAIT\u00c9ES AUX FINS SUIVANTES\u00a0:</td>\n" +
            "</tr>\n" +
            "<tr style=\"height: 14px;\">\n" +
            "<td style=\"width: 33.2738%; height: 14px;\"><strong>INSCRIPTION EN TANT QUE CULER PREMIUM</strong></td>\n" +
            "<td style=\"width: 33.366%; height: 14px;\">\n" +
            "<p>Si vous vous inscrivez en tant que Culer Premium, vos donn\u00e9es sont trait\u00e9es afin de g\u00e9rer votre inscription, de g\u00e9rer l'acc\u00e8s \u00e0 Northwind+, de vous fournir la carte exclusive de Culer Premium et de recevoir, par le biais de notre newsletter, des contenus exclusifs avec un acc\u00e8s pr\u00e9f\u00e9rentiel aux ventes exclusives dans nos magasins, aux billets d'entr\u00e9e pour des matchs et pour le Mus\u00e9e du Club, des avantages des partenaires officiels du Club, ou un acc\u00e8s privil\u00e9gi\u00e9 aux tirages au sort et aux concours, etc.</p>\n" +
            "<p>En outre, vos donn\u00e9es sont \u00e9galement susceptibles d'\u00eatre trait\u00e9es afin de vous contacter en vue de g\u00e9rer tout incident ou d\u00e9marche concernant votre abonnement.</p>\n" +
            "<p>Toutes les communications, qu'il s'agisse de l'envoi de newsletters ou d'autres communications commerciales, ou le service client, sont susceptibles d'\u00eatre assur\u00e9s par t\u00e9l\u00e9phone et/ou par d'autres moyens \u00e9lectroniques tels que les SMS/MMS, les applications de messagerie instantan\u00e9e ou le courrier \u00e9lectronique.</p>\n" +
            "<p>Nous vous informons que lors de la gestion de votre paiement, nous pouvons traiter vos donn\u00e9es pour contr\u00f4ler d'\u00e9ventuelles op\u00e9rations frauduleuses, ce qui implique la communication des donn\u00e9es aux fournisseurs experts en pr\u00e9vention et gestion de la fraude, conform\u00e9ment aux dispositions du point suivant</p>\n" +
            "</td>\n" +
            "<td style=\"width: 33.366%; height: 14px;\">\n" +
            "<p>Relation contractuelle</p>\n" +
            "<p>Les donn\u00e9es de vos achats seront trait\u00e9es tant que votre compte d'utilisateur sera actif ou jusqu'\u00e0 ce que vous vous opposiez au traitement.</p>\n" +
            "</td>\n" +
            "</tr>\n" +
            "</tbody>\n" +
            "</table>\n" +
            "<p>\u00a0</p>\n" +
            "<h2>3.\u00a0 COMMUNICATION DES DONN\u00c9ES</h2>\n" +
            "<p>Vos donn\u00e9es ne seront pas c\u00e9d\u00e9es, vendues, lou\u00e9es ou mises \u00e0 disposition de quelque sorte que ce soit \u00e0 autrui, \u00e0 l'exception des prestataires de services du Northwind Athletic, qui r\u00e9alisent certaines activit\u00e9s pour nous (services de marketing et t\u00e9l\u00e9marketing, service client, paiements, en cas d'abonnement \u00e0 une newsletter son envoi, etc.), mais qui en aucun cas traiteront les donn\u00e9es \u00e0 des fins personnelles. Certains de ces prestataires peuvent \u00eatre situ\u00e9s hors de l'Union europ\u00e9enne, tel qu'indiqu\u00e9 au point 5 suivant.</p>\n" +
            "<p>Sous r\u00e9serve de ce qui pr\u00e9c\u00e8de, il est possible que \u00e0 la suite devotre inscription en tant que Culer Premium, vos donn\u00e9es sont susceptibles d'\u00eatre communiqu\u00e9es \u00e0 des entreprises tiers qui traiteront vos donn\u00e9es en tant que responsable du traitement, et ce seront par cons\u00e9quent elles qui \u00e9tabliront les moyens et les finalit\u00e9s pour lesquelles elles seront utilis\u00e9es. Ces entreprises peuvent \u00eatre des entreprises de logistique pour l'envoi des produits \u00e0 l'adresse indiqu\u00e9e, ou des entreprises de pr\u00e9vention de la fraude, telles que Riskified Ltd. qui traitera vos donn\u00e9es \u00e0des fins de s\u00e9curit\u00e9 et de contr\u00f4le antifraude des transactions r\u00e9alis\u00e9es par vous. La communication du Club \u00e0 Riskified implique le transfert international de donn\u00e9es en dehors de l'Espace \u00e9conomique europ\u00e9en (EEE), au sujet duquel les deux parties assurent que les garanties appropri\u00e9es ont \u00e9t\u00e9 prises pour que le traitement soit conforme aux exigences fix\u00e9es dans la r\u00e9glementation relative \u00e0 la protection des donn\u00e9es (pour de plus amples informations sur lesdites garanties, vous pouvez nous contacter par le biais des adresses indiqu\u00e9es au point 7 suivant).</p>\n" +
            "<p>Pour en savoir plus sur la fa\u00e7on dont Riskified traite vos donn\u00e9es, veuillez consulter la page : https://www.riskified.com/privacy/</p>\n" +
            "<h2>4. \u00c9LABORATION DES PROFILS ET D\u00c9CISIONS AUTOMATIS\u00c9ES</h2>\n" +
            "<p>Tel que d\u00e9crit ci-dessous, le Club peut \u00e9laborer un profil des utilisateurs, en tenant compte de toutes les donn\u00e9es que vous aurez fournies.</p>\n" +
            "<p>Ledit profil tiendra compte par exemple des \u00e9l\u00e9ments suivants :</p>\n" +
            "<p>- \u00a0 \u00a0 \u00a0 \u00a0 \u00a0Votre comportement sur le web, les cookies, les mouvements du curseur ou vos pr\u00e9f\u00e9rences et centres d'int\u00e9r\u00eat.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0 \u00a0 \u00a0 \u00a0Votre comportement \u00e0 l'\u00e9gard de l'envoi de nos newsletters, par exemple les contenus qui vous int\u00e9ressent selon l'ouverture des newsletters et la fr\u00e9quence d'ouverture.</p>\n" +
            "<p>- \u00a0 \u00a0 \u00a0 \u00a0 \u00a0Votre interaction \u00e0 travers d'autres canaux telle que des demandes sur nos canaux d'information ou une prise de contact.</p>\n" +
            "<p>- \u00a0 \u00a0 \u00a0 \u00a0 \u00a0Les informations que vous \u00eates susceptibles de fournir par le biais d'enqu\u00eates de satisfaction.\u00a0</p>\n" +
            "<p>- \u00a0 \u00a0 \u00a0 \u00a0 \u00a0Si vous vous \u00eates abonn\u00e9 en tant que Culers Premium, votre comportement \u00e0 l'\u00e9gard du contenu num\u00e9rique fourni et vos pr\u00e9f\u00e9rences, les contenus visualis\u00e9s, la dur\u00e9e d'affichage, etc.</p>\n" +
            "<p>Nous vous informons en outre que, pour certains services, nous pouvons traiter vos donn\u00e9es personnelles en utilisant des moyens automatis\u00e9s. Cela signifie que certaines d\u00e9cisions sont prises de mani\u00e8re automatique sans intervention humaine, par exemple en vous segmentant selon que vous \u00eates int\u00e9ress\u00e9 par certaines rubriques du site web ou que vous pouvez utiliser d'autres services que nous pouvons offrir.</p>\n" +
            "<p>De plus, lorsque vous acceptez de recevoir des communications commerciales, celles-ci pourront \u00eatre adapt\u00e9es et personnalis\u00e9es selon les centres d'int\u00e9r\u00eat de l'utilisateur, soit sur la base des produits et services demand\u00e9s, soit sur la base des donn\u00e9es que nous pouvons d\u00e9duire ou obtenir de votre navigation, de votre int\u00e9r\u00eat pour certains contenus, de votre r\u00e9action \u00e0 nos communications, entre autres.</p>\n" +
            "<p>Cette personnalisation est r\u00e9alis\u00e9e de mani\u00e8re partiellement automatis\u00e9e, au sens que nous \u00e9tablissons les param\u00e8tres de personnalisation, mais c'est la plateforme technologique qui cr\u00e9e le profil de l'utilisateur. Nous n'envoyons pas de communications g\u00e9n\u00e9rales non segment\u00e9es par la proc\u00e9dure ci-dessus, car nous estimons qu'il est de notre int\u00e9r\u00eat comme de celui de l'utilisateur d'envoyer ou de recevoir des informations pertinentes, et que ne pas segmenter ne changerait en rien le nombre de communications, mais uniquement le contenu de celles-ci. \u00c0 cet \u00e9gard, si vous ne souhaitez pas faire l'objet d'une segmentation, veuillez ne pas autoriser leur envoi ou vous y opposer \u00e0 tout moment.</p>\n" +
            "<h2>5. TRANSFERTS INTERNATIONAUX</h2>\n" +
            "<p>Le Northwind Athletic, en tant qu'entit\u00e9 au rayonnement international, a des prestataires internationaux qui peuvent fournir leurs services hors de l'UE. Ainsi, il se peut que vos donn\u00e9es soient trait\u00e9es hors de l'Union europ\u00e9enne ou de l'Espace \u00e9conomique europ\u00e9en (par exemple, le prestataire d'envoi de newsletter, de stockage des donn\u00e9es, de gestion de la fraude, etc.).</p>\n" +
            "<p>Dans tous les cas, nous veillons \u00e0 ce que lesdits traitements de donn\u00e9es soient toujours prot\u00e9g\u00e9s par les garanties appropri\u00e9es, dont :</p>\n" +
            "<p>- \u00a0 \u00a0 \u00a0 \u00a0 \u00a0Des clauses types approuv\u00e9es par l'UE</p>\n" +
            "<h2>6. DUR\u00c9E DU TRAITEMENT</h2>\n" +
            "<p>Toutes les donn\u00e9es fournies seront trait\u00e9es pendant la dur\u00e9e fix\u00e9e au point 2 de la pr\u00e9sente politique de confidentialit\u00e9.\u00a0</p>\n" +
            "<p>Sous r\u00e9serve desdites dur\u00e9es, vos donn\u00e9es peuvent \u00eatre conserv\u00e9es de mani\u00e8re anonyme \u00e0 des fins statistiques ou d'\u00e9tude de march\u00e9, dans la mesure du possible, ou d\u00fbment bloqu\u00e9es afin de remplir toute obligation l\u00e9gale du Northwind Athletic.</p>\n" +
            "<h2>7.\u00a0 INFORMATIONS SUPPL\u00c9MENTAIRES ET EXERCICE DE VOS DROITS</h2>\n" +
            "<p>Vous pouvez \u00e0 tout moment vous opposer \u00e0 l'un quelconque des traitements susmentionn\u00e9s sans aucune cons\u00e9quence sur votre statut de Culer, sauf si vous vous d\u00e9sinscrivez comme utilisateur.</p>\n" +
            "<p>Vous pouvez \u00e9galement exercer vos droits d'acc\u00e8s, de rectification, d'effacement, d'opposition, de limitation ou de portabilit\u00e9 soit par courrier postal envoy\u00e9 \u00e0 la Comisi\u00f3n de Protecci\u00f3n de Datos (commission pour la protection des donn\u00e9es) \u00e0 l'adresse suivante : Example Street 1, 00000 Example City (Espagne), soit par courrier \u00e9lectronique \u00e0 l'adresse proteccio.dades@northwind.example.</p>\n" +
            "<p>Si vous avez des doutes, des questions ou des plaintes \u00e0 formuler concernant la mani\u00e8re dont nous traitons vos donn\u00e9es \u00e0 caract\u00e8re personnel, il peut contacter notre responsable de la protection des donn\u00e9es \u00e0 l'adresse de courrier \u00e9lectronique dpo@northwind.example ou par courrier postal \u00e0 l'adresse Example Street 1, 00000 Example City (Espagne), avec l'objet \u00ab DPO \u00bb. Dans l'hypoth\u00e8se o\u00f9 vous ne recevriez pas de r\u00e9ponse dans un d\u00e9lai raisonnable (2 mois), vous pouvez introduire un recours aupr\u00e8s de l'Autorit\u00e9 espagnole charg\u00e9e de la protection des donn\u00e9es.</p>\n" +
            "<p>\u00a0</p></div>\n" +
            "    </section>\n" +
            "</article>"

    private val legalNoticesEn = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Legal Notices</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\" wz_dt_ref=\"true\"><h2 class=\"p1\"><span class=\"s1\">1. Owner of the domain www.northwind.example</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">In compliance with Law 34/2002, of July 11, on Information Society and E-Commerce Services (LSSICE), users are informed that the owner of this domain is Northwind Athletic (hereinafter NWA or CLUB), whose head offices are at Example Street 1, 00000 Example City, Spanish Tax Identification Code (CIF) G-08266298, included in the Registre d\u2019Entitats Esportives (Registry of Sports Organisations) of the Generalitat de Catalunya (Government of Catalonia) as a sports club, with number 2.590, Volume 2, Page 295 of the Llibre de Registre d\u2019Entitats Esportives (Log Book of Sports Organisations).</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">2. Object and scope of application</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">The object of these conditions for the use of the www.northwind.example website is to govern the free provision to the general public and NWA supporters in particular of access to sporting, institutional and social information, as well as information about the products and services offered by NWA, or by the CLUB\u2019s third party suppliers and/or collaborators, that could be of interest to the user.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">The user is subject to policies and conditions as applicable at the time that they use this website, unless, by law or by decision of the competent body, retroactive changes have to be made to said policies or conditions. In this regard, NWA reserves the right to make, at any time and with no need for advance notice, any modifications or updates to the information contained in the website, or to the configuration or presentation of the same, or to the conditions for access. Users are therefore advised to assiduously review the conditions determined by this legal notice.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">The mere use and exploration of this website, as well as requests for information and, if appropriate, registering or contracting certain products and/or services (e.g. purchase of tickets for sports events), supposes acceptance as a user, and without reserve of any nature, each and every one of these general conditions for access and use and, if relevant, registration and contracting.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">3. Provision of the service</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">The CLUB does not guarantee the inexistence of interruptions or errors in access to the website or its content, or that the same is free from viruses, or any other elements that could cause alterations to the user\u2019s computer systems. NWA shall do all that it can to correct errors and re-establish communications, as long as this is possible and that the repair work is not difficult to perform, as soon as it receives notice of said errors, disconnections or outdated content.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">The CLUB shall not be held responsible for damages that may arise from interferences, omissions, interruptions, computer viruses, defects and/or disconnections in the operation or in the operative functions of this electronic system or the user\u2019s computer devices or equipment, for reasons beyond the control of NWA, that prevent or delay the provision of services or web browsing, or delays or blockages in the use caused by deficiencies or overloads of the Internet or other electronic systems or similar, or the impossibility of providing service or allowing access for reasons not attributable to the CLUB, due to the user, third parties or force majeure.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">4. Information provided on the website</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">If at any time there should be any error in the information contained in the website, this will be corrected immediately. Likewise, some of the website\u2019s content may, at times, be provisional information.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">5. Intellectual and industrial property</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">The texts, images, logos, identity symbols, sounds, animations, videos, source codes and other contents included in the website are the property of the CLUB, or in certain cases it has the right to use and exploit the such content, and in such a regard, these are works protected by applicable national and international legislation regarding intellectual and industrial property as applicable at any time. Therefore, the total or partial exploitation of any of the content (text, \u201clogo\u201d, images, designs, etc.) that appear on the NWA website, as well as any copying, reproduction, adaptation, modification or transformation of the content of the website is strictly forbidden unless this is with prior approval from the CLUB, which, under all circumstances, must be express and written.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">6. Hiperlinks and/or links</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Among its content, the NWA website includes links to other websites managed by third parties in order to facilitate access by the user to associated information on the Internet. However, the CLUB shall not be held responsible for the existence of links from third party websites to other websites that are not associated to NWA. The links provided on the CLUB website are provided to the user of the NWA website for informative purposes, but under no circumstances does this imply that the CLUB is a guarantor of, or a party offering, any services and/or information that might be offered by third parties via these links.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">In relation with the aforesaid, NWA shall not be held responsible for any of the services and/or information that are provided on any website that links to its own website. The CLUB does not control or exercise any kind of supervision when a link is included on the www.northwind.example website. However, the use of links to other websites does not suppose, in any way, any responsibility or appropriation of the content of the same, and it may not be understood that there is any form of supervision or appropriation of any changes or information regarding the same. NWA advises visitors to said other websites to read any legal conditions that are presented on the aforesaid websites.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">The inclusion in websites that do not belong to the CLUB of hyperlinks for advertising, commercial or association purposes that allow access to the NWA website without its prior and express consent and/or authorisation is strictly prohibited. In whatever case, the existence of hyperlinks on websites that do not belong to the CLUB does not imply in any way the existence of commercial, trading or any other relation with the owner of the website that creates the hyperlink, or any acceptance by the CLUB of its contents, opinions or services.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">7. Responsability for the content of hyperlinks</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">NWA accepts no responsibility for any damages that may be caused due to:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s3\">Functioning, availability, accessibility or continuity of websites that its own website is linked to.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Maintenance of any information, content or services existing on websites that its own website is linked to.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">The provision or transmission of information, contents or services existing on these websites.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">The quality, legality or reliability of the content and services existing on websites that its own website is linked to.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Breach of the law, morality or good practices as a consequence of the disclosure, storage and provision of contents supplied by third parties.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Breach of intellectual or industrial copyright, rights to honour, rights to personal intimacy, family rights, personal image rights or rights regarding the communication of personal information by third parties.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Performing acts of unfair competition or illegal advertising.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">These contents not being truthful, accurate or up-to-date.</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">8. Conditions for use of the website by users</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Access to the www.northwind.example website is voluntary. In general, the user agrees to use the website, and the contents and services that it offers, in a diligent, correct and lawful manner, and to comply with the present general conditions, and any special notices or instructions for use contained in the same and the demands of good faith, exercising due diligence and abstaining from using the website in any way that could prevent, damage or deteriorate the normal operability of the same, or the rights and duties of NWA, its suppliers, other users and, in general, any third party. Minors may not access or use the website without the express consent of their parents or legal guardians.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Specifically, when using the www.northwind.example website, the user agrees not to:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s3\">Reproduce in any way, not even in the form of a hyperlink, the CLUB website or any of its contents, unless this is done with the express, written and granted permission of somebody from NWA with sufficient authority to do so.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Not to delete, elude or manipulate the copyright or other details identifying the rights of its owners included in the content, or the technical protection systems, or any other informative mechanism that could contain the content.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Alter, reprogram, modify, adapt or translate any of this website\u2019s source code. Any partial or total reproduction of the website\u2019s source code on any support and for any reason shall be considered to be an unauthorised copy.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Enter, store or disclose to or from the website, any information or material that might be defamatory, injurious, obscene, threatening, xenophobic, inciting of violence, discriminatory in terms of race, sex, ideology, religion or any other form, or that is an affront to morality, public order, fundamental rights, public liberty, honour, intimacy, the image of third parties or, in general, applicable legislation.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Enter, store or disclose to or from the website, any program, data, virus, code or any other electronic or physical device that is susceptible to causing damage to the website, or to any of the CLUB\u2019s equipment, systems or networks, or to any other user, or to NWA\u2019s sponsors, collaborators, suppliers etc., or to, in general, any third party.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Perform actions for advertising or commercial purposes by means of this website, or use the content or information in the same to issue advertising, or to send messages for any commercial purpose, or to collect and store third party personal details.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Use false identities, or assume the identity of others when using the website or when using any of the services in the same, including use, if relevant, of third party passwords or access codes or similar.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Destroy, alter, use for one\u2019s own purposes, render unusable or damage the CLUB\u2019s electronic data, information, programs or documents, or that of its sponsors, collaborators, suppliers or third parties.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Enter, store or disclose via the website any content that breaches intellectual or industrial property law, or third party trade secrets, and in general any content for which the user does not, by law, have the right to provide the same to third parties.</span></li>\n" +
            "</ul>\n" +
            "<p class=\"p2\"><span class=\"s1\">In compliance with applicable legal dispositions, users\u2019 IP addresses shall be stored for the legally determined period of time, in order to be able to detect compliance with applicable legislation by users. Should content be published or should comments be made that could be considered breaches or felony, the website\u2019s administrators may block, track, or delete any content or message in accordance with the aforesaid criteria.</span></p>\n" +
            "<h2 class=\"p4\"><span class=\"s1\">9. Registration</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Generally, the use of the website\u2019s services does not require prior registration or subscription by users. However, there are services, such as entry for competitions, draws and games, or subscriptions for newsletters, etc. where it is necessary to register as a web user. This registration shall be conducted as expressly indicated in the service and the data provided will only be used for the purposes and under the guarantees as indicated in the legal notices contained in the registration forms or instructions.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">For said purposes, the user must provide information that is their own, correct, truthful and licit as requested on the user registration form, and must keep this information up to date. The user shall be the only party held liable for any false or imprecise statements that are made. Therefore, NWA shall not be held responsible for the veracity or exactness of the data provided by users.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Moreover, if as a consequence of this registration, a user is given a specific user name, code and/or password, this user agrees to make diligent use of the same and to keep it secret, maintaining custody over the same, as they are considered to be of a personal and confidential nature, and the user agrees not to transfer use of the same to third parties, neither temporarily nor permanently, and not to allow access by other persons. The user shall be responsible for the use of the services by any illegitimate third party of a password as the result of non-diligent use or loss of the same by the user.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">The CLUB shall ensure at all times that the principles regulated by applicable legislation regarding the protection of data of a personal nature are upheld, only making it compulsory for data to be provided that is essential in order to offer the website\u2019s services and guaranteeing at all times the adequate measures to ensure security and integrity in accordance with the legal requirements for each type of file.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">10. Exemption of NWA from liability</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">In no case is NWA responsible for any of the types of circumstances listed hereafter, which serve as examples for illustrative purposes only, or for any damages that may be derived from the same, against which it cannot and is not obliged to provide a guarantee: a) Possible security errors that may be produced as a result of using virus infected computers; b) the use by third parties of elements belonging to the CLUB that lead to confusion of identity; c) breach of industrial and intellectual copyright by third parties; d) incompliance by third parties that may affect the users of the NWA website; e) the website or any of its services not working properly for causes not imputable to the CLUB; f) consequences derived from a malfunctioning browser or the use of outdated versions of the same.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">NWA shall not be held responsible for breach by its users of the conditions in this legal notice, or for the use of the services and contents accessible via this website. Any damages that might be caused by a user adopting the personality of a third party in any communication made via this website shall be the responsibility of the person who did so, as the CLUB cannot control the authenticity of contents or information provided by users of the website.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">11. Privacy policy protection of data of a personal nature</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">The User may send to NORTHWIND ATHLETIC its personal data on different forms incorporated in the website for the said purposes. Said forms include the corresponding privacy policy where the treatment of the user\u2019s personal data is reported, along with the purposes of the treatment, how rights may be exercised, etc.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">In any case, if you have any doubts or queries about the treatment of personal data by NORTHWIND ATHLETIC, you may contact our Data Protection Delegate by writing to the postal address indicated in the following section, for the attention of the \u201cDelegado de Protecci\u00f3n de Datos\u201d, or by sending an email to&nbsp;<a href=\"mailto:dpo@northwind.example\"><span class=\"s4\">dpo@northwind.example</span></a></span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">12. Queries, sugegstions, complaints or claims</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">For any suggestion, query, complaint or claim, users may contact NWA via any present or future communication channels as determined at any time, such as:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s3\">Telephone: 900 000 000 (Spain) / + 34 00 000 00 00 (outside of Spain)</span></li>\n" +
            "<li class=\"li5\"><span class=\"s6\">Email:&nbsp;<a href=\"mailto:oab@northwind.example\"><span class=\"s7\">oab@northwind.example</span></a></span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Post: Northwind Athletic, Example Street 1, 00000 Example City (Espanya)</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">13. Cookies</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">NWA declares that in order to improve and facilitate browsing, the www.northwind.example website uses devices for implanting cookies and IP storage. This cookie is a file that is deposited in the user\u2019s system, and which is used to make it easier to browse the website (a cookie cannot contain a virus or be run, because it is not an active file). This cookie can only be read by the Club and by the user, and can be deleted by accessing the browser options.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">14. Aplicable legislation and jurisdiction</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">The current conditions are to be governed by applicable Catalan, Spanish and International legislation.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Should any conflict or discrepancy arise with regard to the interpretation or application of these legal conditions, the courts or tribunals that, if required, shall handle the case shall be those stipulated by legally applicable legislation regarding matters of competent jurisdiction, with regard to end consumers, in the place of compliance with the obligation or the user\u2019s home address.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">If the user should abide outside of Spain, or if the case consists of a transaction performed by a company, both parties shall be subjected to, and expressly renounce any other jurisdiction that could correspond to them, the Courts and Tribunals of Barcelona (Spain).</span></p></div>\n" +
            "    </section>\n" +
            "</article>"

    /**
     * Spanish legal notices. They are selected by the key "es/legal-notices", which keeps the
     * English slug unlike the other Spanish key "es/politica-privacidad". Callers must send
     * exactly that string, since matching in onCreate is exact and case-sensitive. The fourteen
     * sections mirror the English legal page, with lists in sections 7, 8 and 12. Section 11 uses
     * p5 paragraphs and closes its last paragraph with a trailing "&nbsp;" after the span.
     */
    private val legalNoticesEs = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Avisos Legales</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\" wz_dt_ref=\"true\"><h2 class=\"p1\"><span class=\"s1\">1. Titularidad del dominio www.northwind-es.example</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">En cumplimiento de la Ley 34/2002, de 11 de julio, de Servicios de la Sociedad de la Informaci\u00f3n y del Comercio Electr\u00f3nico (LSSICE), se informa a los usuarios que la titularidad de este dominio es del Northwind Athletic (en adelante NWA o CLUB), con sede social en Example Street 1, 00000 Example City, CIF G-08266298, inscrita en el Registro de Entidades Deportivas de la Generalitat de Catalu\u00f1a en calidad de club deportivo, con el n\u00fam. 2.590, Tomo 2, Folio 295 del Libro de registro de entidades deportivas.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">2. Objeto y \u00e1mbito de aplicaci\u00f3n</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Las presentes condiciones de uso de la web, www.northwind-es.example, tienen como objeto regular la puesta a disposici\u00f3n y el acceso de forma gratuita al p\u00fablico en general, y a los barcelonistas en particular, de la informaci\u00f3n deportiva, institucional, social, as\u00ed como de los productos y servicios ofertados por el NWA, o por terceros patrocinadores y/o colaboradores del CLUB, que puedan ser de inter\u00e9s para el usuario.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El usuario est\u00e1 sujeto a las pol\u00edticas y condiciones vigentes en el momento en que utilice la p\u00e1gina web presente, a excepci\u00f3n de que por ley o decisi\u00f3n del organismo competente se deban hacer los cambios adecuados con car\u00e1cter retroactivo en las pol\u00edticas o condiciones mencionadas. En este sentido, el NWA se reserva la facultad de efectuar, en cualquier momento y sin necesidad de previo aviso, modificaciones y actualizaciones de la informaci\u00f3n contenida en la web, de la configuraci\u00f3n y de la presentaci\u00f3n de \u00e9sta y de las condiciones de acceso. Por tanto, se recomienda a los usuarios que consulten asiduamente las condiciones que se determinan en la nota legal presente.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El mero uso y navegaci\u00f3n por la web, as\u00ed como el hecho de solicitar informaci\u00f3n o, en su caso, registrarse y contratar determinados productos y/o servicios (por ejemplo compra de entradas para eventos deportivos), suponen la aceptaci\u00f3n como usuario, sin reservas de ning\u00fan tipo, de todas y cada una de las condiciones generales de acceso y uso presentes, y, en su caso, de registro y contrataci\u00f3n.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">3. Prestaci\u00f3n del servicio</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El CLUB no garantiza la inexistencia de interrupciones o errores en el acceso a la web o a su contenido, ni que \u00e9sta se encuentre libre de virus ni de cualquier otro elemento que pueda producir alteraciones en el sistema inform\u00e1tico del usuario. El NWA har\u00e1, siempre que sea posible y que las tareas no sean de dif\u00edcil ejecuci\u00f3n, todo lo necesario para restablecer las comunicaciones y corregir los errores tan pronto tenga noticia de los errores, desconexiones o falta de actualizaci\u00f3n en los contenidos.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El CLUB no se hace responsable de los perjuicios que se puedan derivar de interferencias, omisiones, interrupciones, virus inform\u00e1ticos, aver\u00edas y/o desconexiones en el funcionamiento operativo de este sistema electr\u00f3nico o en los aparatos y equipos inform\u00e1ticos de los usuarios, motivados por causas ajenas al NWA, que impidan o retrasen la prestaci\u00f3n de los servicios o la navegaci\u00f3n por la web, ni de los retrasos o bloqueos en el uso causados por deficiencias o sobrecargas de Internet o en otros sistemas electr\u00f3nicos, ni de la imposibilidad de dar el servicio o permitir el acceso por causas no imputables al CLUB, debidas al usuario, a terceros, o a supuestos de fuerza mayor.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">4. Informaci\u00f3n suministrada en la web</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">En el caso de que en alg\u00fan momento se produjera alg\u00fan error en la informaci\u00f3n publicada en la web, se proceder\u00e1 inmediatamente a subsanarla. Asimismo, es posible que los contenidos de la web se puedan mostrar, en ocasiones, como informaci\u00f3n provisional.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">5. Propiedad intelectual e&nbsp;industrial</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Los textos, im\u00e1genes, logos, signos distintivos, sonidos, animaciones, v\u00eddeos, c\u00f3digo fuente y resto de contenidos incluidos en la web son propiedad del CLUB, que dispone en su caso del derecho de uso y explotaci\u00f3n y, en tal sentido, se convierten en obras protegidas por la legislaci\u00f3n aplicable en materia de propiedad intelectual e industrial, nacional e internacional vigente en cada momento. Por esta raz\u00f3n, queda terminantemente prohibida la explotaci\u00f3n total o parcial de cualquiera de los contenidos (texto, logotipo, im\u00e1genes, dise\u00f1os, etc.) que aparecen en la web del NWA, as\u00ed como la copia, reproducci\u00f3n, adaptaci\u00f3n, modificaci\u00f3n o transformaci\u00f3n de los contenidos de la web si no es con la previa aprobaci\u00f3n del CLUB, que, en todo caso, deber\u00e1 ser expresa y por escrito.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">6. Hiperenlaces y/o \"links\"</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Entre sus contenidos, el portal del NWA incluye enlaces con otras webs gestionadas por terceros, con objeto de facilitar el acceso del usuario a la informaci\u00f3n intercambiable a trav\u00e9s de Internet. Sin embargo, el CLUB no se responsabiliza de la existencia de enlaces entre terceros y otras webs ajenas al NWA. Los enlaces facilitados en la web del CLUB tienen finalidades informativas para el usuario de la web del NWA, pero en ning\u00fan caso sit\u00faa al CLUB en una posici\u00f3n de garante y/o de parte ofertante de los servicios y/o informaci\u00f3n que se puedan ofrecer a terceros por medio de los enlaces.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Seg\u00fan lo anterior, el NWA declina cualquier responsabilidad por los servicios y/o informaci\u00f3n que se preste en otras p\u00e1ginas web enlazadas con esta web. El CLUB no controla ni ejerce ning\u00fan tipo de supervisi\u00f3n cuando incluye un \u2018link\u2019 en la web www.northwind-es.example. No obstante, la utilizaci\u00f3n de \u2018links\u2019 en otras p\u00e1ginas web no supone, en modo alguno, responsabilizaci\u00f3n ni apropiaci\u00f3n del contenido de las mismas, y no se puede entender, tampoco, que se produce ninguna tarea de supervisi\u00f3n ni aprobaci\u00f3n de los cambios e informaciones que se realicen. El NWA aconseja a los visitantes a otras p\u00e1ginas web mencionadas que consulten las eventuales condiciones legales que se expongan.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Queda expresamente prohibida la introducci\u00f3n de hiperenlaces con fines publicitarios, comerciales o de asociaci\u00f3n a p\u00e1ginas web ajenas al CLUB que permitan el acceso a la web del NWA sin consentimiento y/o autorizaci\u00f3n expresa. En todo caso, la existencia de hiperenlaces a sitios web ajenos al NWA no implicar\u00e1 en ning\u00fan caso la existencia de relaciones comerciales, mercantiles o de cualquier otra \u00edndole con el titular de la p\u00e1gina web donde se establezca el hiperenlace, ni la aceptaci\u00f3n por parte del CLUB de sus contenidos, opiniones ni servicios.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">7. Responsabilidad por los contenidos de los hiperenlaces</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA no asume ninguna responsabilidad por los da\u00f1os y perjuicios que puedan deberse a:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li2\"><span class=\"s1\">El funcionamiento, disponibilidad, accesibilidad o continuidad de los sitios enlazados.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">El mantenimiento de la informaci\u00f3n, los contenidos o los servicios existentes en los sitios enlazados.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">La prestaci\u00f3n o transmisi\u00f3n de la informaci\u00f3n, los contenidos o los servicios existentes en dichos lugares.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">La calidad, licitud y la fiabilidad de los contenidos y servicios existentes en los sitios enlazados.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">El incumplimiento de la ley, la moral y las buenas costumbres como consecuencia de la difusi\u00f3n, el almacenamiento y la puesta a disposici\u00f3n de los contenidos suministrados por terceros.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">La infracci\u00f3n de derechos de propiedad intelectual o industrial, derechos al honor, intimidad personal, familiar, a la imagen de las personas o comunicaci\u00f3n de informaci\u00f3n personal por parte de terceros.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">La realizaci\u00f3n de actos de competencia desleal y publicidad il\u00edcita.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">Falta de veracidad, exactitud o actualidad de dichos contenidos.</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">8. Condiciones de uso de la web por parte de los usuarios</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El acceso a la p\u00e1gina web www.northwind-es.example es voluntario. Con car\u00e1cter general, el usuario se obliga a utilizar la web, los contenidos y los servicios que se ofrezcan de forma diligente, correcta y l\u00edcita, as\u00ed como en cumplimiento de las condiciones generales y las advertencias especiales o las instrucciones de uso contenidas en \u00e9stas o en la web, y a obrar siempre conforme a la ley, a las buenas costumbres y a las exigencias de la buena fe, empleando la diligencia debida, y absteni\u00e9ndose de utilizar la web de cualquier forma que pueda impedir, da\u00f1ar o deteriorar el normal funcionamiento, los bienes y derechos del NWA, sus proveedores, el resto de usuarios o, en general, de cualquier tercero. Queda prohibido el acceso al portal web, as\u00ed como su uso, a los menores de edad sin el consentimiento expreso de sus padres o representantes legales.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Concretamente, durante la utilizaci\u00f3n de la web www.northwind-es.example, el usuario se obliga a:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li2\"><span class=\"s1\">No reproducir de ninguna manera, ni siquiera mediante un hiperenlace, la web del CLUB ni ninguno de sus contenidos, si no es con autorizaci\u00f3n expresa, escrita y conferida por persona del NWA con suficiente poder a tales efectos.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No suprimir, eludir o manipular el copyright y dem\u00e1s datos identificativos de los derechos de sus titulares incorporados a los contenidos, as\u00ed como los dispositivos t\u00e9cnicos de protecci\u00f3n, o cualesquiera de los mecanismos de informaci\u00f3n que puedan contener los contenidos.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No alterar, reprogramar, modificar, adaptar ni traducir el c\u00f3digo fuente de esta p\u00e1gina web. Toda reproducci\u00f3n parcial o total del c\u00f3digo fuente de la p\u00e1gina web en cualquier soporte y por cualquier raz\u00f3n se considerar\u00e1 una copia no autorizada.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No introducir, almacenar o difundir, en la web o desde \u00e9sta, cualquier informaci\u00f3n o material que pueda ser difamatorio, injurioso, obsceno, amenazador, xen\u00f3fobo, incitador a la violencia, a la discriminaci\u00f3n por raz\u00f3n de raza, sexo, ideolog\u00eda, religi\u00f3n o que de cualquier forma, atente contra la moral, el orden p\u00fablico, los derechos fundamentales, las libertades p\u00fablicas, el honor, la intimidad o la imagen de terceros y, en general, la normativa vigente.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No introducir, almacenar o difundir, en la web o desde \u00e9sta, ning\u00fan programa, datos, virus, c\u00f3digo o cualquier otro dispositivo electr\u00f3nico o f\u00edsico que sea susceptible de causar da\u00f1os en la web, a cualquiera de los servicios, o a cualquiera de los equipos, sistemas o redes del CLUB, de cualquier otro usuario, de los patrocinadores, colaboradores, proveedores, etc. del NWA o, en general, a cualquier tercero.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No realizar actividades publicitarias o de explotaci\u00f3n comercial a trav\u00e9s de la web, y no utilizar los contenidos y la informaci\u00f3n para remitir publicidad, enviar mensajes con cualquier otro fin comercial ni para recoger o almacenar datos personales de terceros.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No utilizar identidades falsas, ni suplantar la identidad de otros en la utilizaci\u00f3n de la web o de cualquiera de sus servicios, incluyendo la utilizaci\u00f3n, en su caso, de contrase\u00f1as o claves de acceso de terceros o de cualquier otra forma.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No destruir, alterar, utilizar para su uso, inutilizar o da\u00f1ar los datos, informaciones, programas o documentos electr\u00f3nicos del CLUB, sus patrocinadores, colaboradores, proveedores o terceros.</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">No introducir, almacenar o difundir mediante la web cualquier contenido que infrinja derechos de propiedad intelectual, industrial o secretos empresariales de terceros y, en general, ning\u00fan contenido del cual no ostentar\u00e1, de conformidad con la ley, el derecho a poner a disposici\u00f3n de terceros.</span></li>\n" +
            "</ul>\n" +
            "<p class=\"p2\"><span class=\"s1\">En cumplimiento de las disposiciones legales vigentes, la direcci\u00f3n IP de los usuarios se guarda por el per\u00edodo de tiempo que se determina jur\u00eddicamente, con el fin de poder detectar el cumplimiento de la legislaci\u00f3n vigente por parte de los usuarios. En el caso de que se publicaran contenidos o se hicieran comentarios que pudieran considerarse faltas o delitos, los administradores de la web podr\u00e1n bloquear, rastrear o borrar cualquier contenido o mensaje seg\u00fan los criterios expresados anteriormente.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">9. Registro</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Generalmente, la utilizaci\u00f3n de los servicios de la web no exige la previa suscripci\u00f3n o registro previo de los usuarios. Ahora bien, hay servicios, como la participaci\u00f3n en concursos, sorteos, juegos, suscripci\u00f3n a boletines, etc. en los que es necesario registrarse como usuario de la web. Este registro se har\u00e1 de la manera que se indique expresamente en el servicio y los datos se tratar\u00e1n \u00fanicamente con las finalidades y con las garant\u00edas indicadas en las notas legales de los formularios.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">A tales efectos, el usuario estar\u00e1 obligado a facilitar informaci\u00f3n propia, cierta, veraz y l\u00edcita sobre los datos solicitados en el formulario de registro de usuario, y a mantenerla actualizada. El usuario ser\u00e1 el \u00fanico responsable de las manifestaciones falsas o inexactas que realice. Por tanto, el NWA no se responsabiliza de la veracidad y exactitud de los datos proporcionados por el usuario.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Adem\u00e1s, si como consecuencia del registro se dotara al usuario de un nombre de usuario concreto, clave y/o contrase\u00f1a, \u00e9ste se compromete a hacer un uso diligente y a mantenerlos en secreto y custodia, ya que son de car\u00e1cter personal y confidencial, y se compromete tambi\u00e9n a no ceder su uso a terceros, ya sea temporal o permanentemente, ni a permitir el acceso a personas ajenas. Ser\u00e1 responsabilidad del usuario la utilizaci\u00f3n de los servicios por cualquier tercero ileg\u00edtimo que emplee a tal efecto una contrase\u00f1a a causa de un uso no diligente o de la p\u00e9rdida de la misma por parte del usuario.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El CLUB velar\u00e1 en todo momento por los principios que regula la legislaci\u00f3n vigente en materia de protecci\u00f3n de datos de car\u00e1cter personal, y recaudar\u00e1 \u00fanicamente de manera obligatoria los datos imprescindibles para ofrecer los servicios del portal. Garantiza en todo momento las medidas adecuadas para conseguir la seguridad y la integridad legalmente previstas para cada tipo de archivo.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">10. Exenci\u00f3n de responsabilidad del NWA</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA en ning\u00fan caso ser\u00e1 responsable de las circunstancias que seguidamente se relacionan, a t\u00edtulo enunciativo y no limitativo, ni tampoco de los da\u00f1os que se puedan derivar, ya que ni puede ni debe garantizarlas: a) posibles errores de seguridad que se pudieran producir por el hecho de utilizar ordenadores infectados por virus inform\u00e1ticos; b) uso por parte de terceros de elementos propiedad del CLUB que confundan su personalidad; c) infracciones de los derechos de propiedad industrial e intelectual por parte de terceros; d) incumplimientos de terceros que puedan afectar a los usuarios de la web del NWA; e) falta de funcionamiento de la web o de alguno de sus servicios por causas ajenas del CLUB; f) consecuencias derivadas del mal funcionamiento del navegador o por uso de versiones no actualizadas de \u00e9ste.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA no ser\u00e1 responsable del incumplimiento de las condiciones de este aviso legal por parte de los usuarios, como tampoco del uso de los servicios y los contenidos accesibles desde el portal. Los da\u00f1os y perjuicios que pueda causar la suplantaci\u00f3n de personalidad de un tercero efectuada por un usuario en cualquier comunicaci\u00f3n realizada a trav\u00e9s del portal ser\u00e1 responsabilidad de quien lo haya efectuado, ya que el CLUB no controla la autenticidad de los contenidos ni de las informaciones suministradas por los usuarios del portal.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">11. Pol\u00edtica de privacidad. protecci\u00f3n de datos de car\u00e1cter personal.</span></h2>\n" +
            "<p class=\"p5\"><span class=\"s1\">El Usuario podr\u00e1 remitir al NORTHWIND ATHLETIC sus datos de car\u00e1cter personal a trav\u00e9s de los distintos formularios que a tal efecto aparecen incorporados en la p\u00e1gina Web. Dichos formularios incorporan la correspondiente pol\u00edtica de privacidad donde se le informar\u00e1 del tratamiento de sus datos de car\u00e1cter personal, las finalidades del tratamiento, como ejercer sus derechos, etc. </span></p>\n" +
            "<p class=\"p5\"><span class=\"s1\">En cualquier caso, si tuviera cualquier duda sobre el tratamiento de los datos personales por parte de NORTHWIND ATHLETIC, puede ponerse en contacto con nuestro Delegado de Protecci\u00f3n de Datos, a la direcci\u00f3n postal indicada en el apartado siguiente, a la atenci\u00f3n de \u201cDelegado de Protecci\u00f3n de Datos\u201d, o bien por correo electr\u00f3nico a la direcci\u00f3n <a href=\"mailto:dpo@northwind.example\"><span class=\"s3\">dpo@northwind.example</span></a>. </span>&nbsp;</p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">12. Consultas, sugerencias, quejas o reclamaciones</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Para cualquier sugerencia, consulta, queja o reclamaci\u00f3n, el usuario puede dirigirse al NWA, a trav\u00e9s de los canales de comunicaci\u00f3n actuales o futuros que determine en cada momento, tales como:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li2\"><span class=\"s1\">Tel\u00e9fono: 900 000 000 (Espa\u00f1a) / + 34 00 000 00 00 (fuera de Espa\u00f1a)</span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">Correo electr\u00f3nico:&nbsp;<a href=\"mailto:oab@northwind.example\"><span class=\"s4\">oab@northwind.example</span></a></span></li>\n" +
            "<li class=\"li2\"><span class=\"s1\">Correo postal: Northwind Athletic, Example Street 1, 00000 Example City (Espa\u00f1a)</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">13. \"Cookies\"</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA informa a los usuarios que, para mejorar y facilitar la navegaci\u00f3n, la web www.northwind-es.example utiliza dispositivos de implantaci\u00f3n de \u2018cookies\u2019 y almacenamiento de IP. La \u2018cookie\u2019 es un archivo que se deposita en el equipo utilizado por el usuario, y su \u00fanico objetivo es simplificar la navegaci\u00f3n por la web (esta \u2018cookie\u2019 no puede contener virus ni ser ejecutada, porque no es un fichero activo). La \u2018cookie\u2019 s\u00f3lo puede ser le\u00edda por el Club y por el usuario, y \u00e9ste la puede borrar accediendo a las opciones del navegador.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">14. Legislaci\u00f3n aplicable y jurisdicci\u00f3n</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Las condiciones legales presentes se regir\u00e1n por la legislaci\u00f3n catalana, espa\u00f1ola e internacional que resulte aplicable.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En el supuesto de que surja cualquier conflicto o discrepancia en la interpretaci\u00f3n o aplicaci\u00f3n de las condiciones legales presentes, los juzgados o tribunales que, en su caso, conocer\u00e1n el asunto, ser\u00e1n los que dispongan la normativa legal aplicable en materia de jurisdicci\u00f3n competente, la cual se atiende, trat\u00e1ndose de consumidores finales, en el lugar del cumplimiento de la obligaci\u00f3n o en el del domicilio del usuario.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En el caso de que el usuario tenga su domicilio fuera de Espa\u00f1a, o de que la gesti\u00f3n consista en una compraventa realizada por una empresa, ambas partes se someten con renuncia expresa a cualquier otro fuero que les pudiera corresponder, en los Juzgados y Tribunales de Barcelona (Espa\u00f1a).</span></p></div>\n" +
            "    </section>\n" +
            "</article>"

    /**
     * Catalan legal notices, shown for the key "ca/avis-legal". In section 8 the user obligations
     * that the English and Spanish pages give as a ul list are instead one p2 paragraph, with
     * items separated by <br> tags. They render as separate lines without bullets. Sections 7 and
     * 12 still use ul lists. Non-breaking spaces appear both as "&nbsp;" entities, for example
     * inside the section 11 wording, and as escaped characters elsewhere.
     */
    private val legalNoticesCa = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Avisos Legals</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\" wz_dt_ref=\"true\"><h2 class=\"p1\"><span class=\"s1\">1. Titularitat del domini&nbsp;www.northwind-ca.example</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">En compliment de la Llei 34/2002, d\u201911 de juliol, de Serveis de la Societat de la Informaci\u00f3 i del Comer\u00e7 Electr\u00f2nic (LSSICE), s\u2019informa els usuaris que la titularitat d\u2019aquest domini \u00e9s del Northwind Athletic (en endavant NWA o CLUB), amb seu social a Example Street 1, 00000 Example City, CIF G-08266298, inscrit en el Registre d\u2019Entitats Esportives de la Generalitat de Catalunya en qualitat de club esportiu, amb el n\u00fam. 2.590, Tom 2, Foli 295 del Llibre de registre d\u2019entitats esportives.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">2. Objecte i \u00e0mbit d'aplicaci\u00f3</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Les presents condicions d\u2019\u00fas de la web, www.northwind-ca.example, tenen com a objecte regular la posada a disposici\u00f3 i acc\u00e9s de forma gratu\u00efta al p\u00fablic en general i als barcelonistes en particular,, de la informaci\u00f3 esportiva, institucional, social, aix\u00ed com dels productes i serveis ofertats pel NWA o per tercers patrocinadors i/o col\u2022laboradors del CLUB, que puguin ser d\u2019inter\u00e8s per a l\u2019usuari.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">L\u2019usuari est\u00e0 subjecte a les pol\u00edtiques i condicions vigents en el moment en qu\u00e8 utilitzi la p\u00e0gina web present, a excepci\u00f3 que per llei o decisi\u00f3 de l\u2019organisme competent s\u2019hagin de fer els canvis adients amb car\u00e0cter retroactiu en les pol\u00edtiques o condicions esmentades. En aquest sentit, el NWA es reserva la facultat d'efectuar, en qualsevol moment i sense necessitat d'av\u00eds previ, modificacions i actualitzacions de la informaci\u00f3 continguda a la web, de la configuraci\u00f3 i de la presentaci\u00f3 d'aquesta i de les condicions d'acc\u00e9s. Per tant, es recomana als usuaris que consultin ass\u00edduament les condicions que es determinen en la nota legal present.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El mer \u00fas i navegaci\u00f3 per la web, aix\u00ed com el fet de sol\u2022licitar informaci\u00f3 o, al seu cas, registrar-se i contractar determinats productes i/o serveis (p. e. compra d\u2019entrades per a esdeveniments esportius), suposen l\u2019acceptaci\u00f3 com a usuari, sense reserves de cap tipus, de totes i cadascuna de les condicions generals d\u2019acc\u00e9s i \u00fas presents, i al seu cas, de registre i contractaci\u00f3.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">3. Prestaci\u00f3 del servei</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El CLUB no garanteix la inexist\u00e8ncia d\u2019interrupcions o errors en l\u2019acc\u00e9s a la web o al seu contingut, ni que aquesta es trobi lliure de virus, ni de qualsevol altre element que pugui produir alteracions en el sistema inform\u00e0tic de l\u2019usuari. El NWA far\u00e0, sempre que sigui possible i que les tasques no siguin de dif\u00edcil execuci\u00f3, tot el que calgui per restablir les comunicacions i corregir els errors, tan aviat com en tingui not\u00edcia, dels errors, de les desconnexions o de la falta d'actualitzaci\u00f3 en els continguts.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El CLUB no es fa responsable dels perjudicis que es puguin derivar d\u2019interfer\u00e8ncies, omissions, interrupcions, virus inform\u00e0tics, avaries i/o desconnexions en el funcionament operatiu d\u2019aquest sistema electr\u00f2nic o en els aparells i equips inform\u00e0tics dels usuaris, motivats per causes alienes al NWA, que impedeixin o retardin la prestaci\u00f3 dels serveis o la navegaci\u00f3 per la web, ni dels retards o bloqueigs en l\u2019\u00fas causats per defici\u00e8ncies o sobrec\u00e0rregues d\u2019Internet o en altres sistemes electr\u00f2nics, ni de la impossibilitat de donar el servei o permetre l\u2019acc\u00e9s per causes no imputables al CLUB, degudes a l\u2019usuari, a tercers, o a sup\u00f2sits de for\u00e7a major.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">4. Informaci\u00f3 suministrada a la web</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">En el cas que en algun moment es produ\u00eds alguna errada a la informaci\u00f3 publicada a la web, es procedir\u00e0 immediatament a esmenar-la. Aix\u00ed mateix, \u00e9s possible que els continguts de la web es puguin mostrar, en ocasions, com a informaci\u00f3 provisional.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">5. Propietat intel\u00b7lectual i industrial</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Els textos, imatges, logos, signes distintius, sons, animacions, v\u00eddeos, codis font i resta de continguts inclosos a la web s\u00f3n propietat del CLUB, que en disposa al seu cas del dret d\u2019\u00fas i explotaci\u00f3 i, en tal sentit, es converteixen en obres protegides per la legislaci\u00f3 aplicable en mat\u00e8ria de propietat intel\u2022lectual i industrial, nacional i internacional vigent en cada moment. Per aquesta ra\u00f3, queda terminantment prohibida l\u2019explotaci\u00f3 total o parcial de qualssevol dels continguts (text, \"logotip\", imatges, dissenys, etc.) que apareixen a la web del NWA, aix\u00ed com la c\u00f2pia, reproducci\u00f3, adaptaci\u00f3, modificaci\u00f3 o transformaci\u00f3 dels continguts de la web si no \u00e9s amb la pr\u00e8via aprovaci\u00f3 del CLUB, que, en tot cas, haur\u00e0 de ser expressa i per escrit.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">6. Hiperenlla\u00e7os i/o \"links\"</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Entre els seus continguts, el portal del NWA inclou enlla\u00e7os amb altres webs gestionades per tercers amb objecte de facilitar l\u2019acc\u00e9s de l\u2019usuari a informaci\u00f3 bescanviable a trav\u00e9s d\u2019Internet. No obstant aix\u00f2, el CLUB no es responsabilitza de l\u2019exist\u00e8ncia d\u2019enlla\u00e7os entre els tercers i altres webs alienes al NWA. Els enlla\u00e7os facilitats al web del CLUB tenen finalitats informatives per a l\u2019usuari de la web del NWA, per\u00f2 en cap cas situa el CLUB en una posici\u00f3 de garant i/o de part ofertant dels serveis i/o informaci\u00f3 que es puguin oferir per tercers per mitj\u00e0 dels enlla\u00e7os.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Segons l\u2019anterior, el NWA declina qualsevol responsabilitat pels serveis i/o informaci\u00f3 que es presti en altres p\u00e0gines web enlla\u00e7ades amb aquesta web. El CLUB no controla ni exerceix cap tipus de supervisi\u00f3 quan inclou un \"link\" a la web www.northwind-ca.example. No obstant, la utilitzaci\u00f3 de \"links\" a altres p\u00e0gines web no suposa, de cap manera, responsabilitzaci\u00f3 ni apropiaci\u00f3 del contingut d'aquestes, i no es pot entendre, tampoc, que es produeix cap tasca de supervisi\u00f3 ni aprovaci\u00f3 dels canvis i informacions que s'hi realitzin. El NWA aconsella els visitants a les altres p\u00e0gines web esmentades que consultin les eventuals condicions legals que s\u2019hi exposin.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Queda expressament prohibida la introducci\u00f3 d\u2019hiperenlla\u00e7os amb finalitats publicit\u00e0ries, comercials o d\u2019associaci\u00f3 a p\u00e0gines web alienes al CLUB, que permetin l\u2019acc\u00e9s a la web del NWA sense consentiment i/o autoritzaci\u00f3 expressa pr\u00e8via. En tot cas, l\u2019exist\u00e8ncia d\u2019hiperenlla\u00e7os a llocs web aliens al NWA, no implicar\u00e0 en cap cas l\u2019exist\u00e8ncia de relacions comercials, mercantils o de qualsevol altra \u00edndole amb el titular de la p\u00e0gina web on s\u2019estableixi l\u2019hiperenlla\u00e7, ni l\u2019acceptaci\u00f3 per part del CLUB dels seus continguts, opinions, ni serveis.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">7. Responsabilitat continguts dels hiperenlla\u00e7os</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA no assumeix cap responsabilitat pels danys i perjudicis que es puguin deure a:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s3\">El funcionament, la disponibilitat, l'accessibilitat o la continu\u00eftat dels llocs enlla\u00e7ats.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">El manteniment de la informaci\u00f3, els continguts o els serveis existents en els llocs enlla\u00e7ats.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">La prestaci\u00f3 o la transmissi\u00f3 de la informaci\u00f3, els continguts o els serveis existents en aquests llocs.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">La qualitat, la licitud i la fiabilitat dels continguts i els serveis existents en els llocs enlla\u00e7ats.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">L'incompliment de la llei, la moral i els bons costums com a conseq\u00fc\u00e8ncia de la difusi\u00f3, l'emmagatzematge i la posada a disposici\u00f3 dels continguts subministrats per tercers.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">La infracci\u00f3 de drets de propietat intel\u2022lectual o industrial, drets a l\u2019honor, intimitat personal, familiar, a la imatge de les persones o comunicaci\u00f3 d\u2019informaci\u00f3 personal per part de tercers.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">La realitzaci\u00f3 d'actes de compet\u00e8ncia deslleial i publicitat il\u00b7l\u00edcita.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Falta de veracitat, exactitud o actualitat d'aquests continguts.</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">8. Condicions d'\u00fas de la web per part dels usuaris</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">L\u2019acc\u00e9s a la p\u00e0gina web www.northwind-ca.example, \u00e9s voluntari. Amb car\u00e0cter general, l\u2019usuari s\u2019obliga a utilitzar la web, els continguts i els serveis que s\u2019hi ofereixin, de forma diligent, correcta i l\u00edcita, aix\u00ed com en compliment de les condicions generals presents, i les advert\u00e8ncies especials o les instruccions d\u2019\u00fas contingudes en aquestes o a la web, i a obrar sempre conforme a la llei, als bons costums i a les exig\u00e8ncies de la bona fe, utilitzant la dilig\u00e8ncia deguda, i abstenint-se d\u2019utilitzar la web de qualsevol forma que pugui impedir-ne, danyar-ne o deteriorar-ne el normal funcionament, els b\u00e9ns i drets del NWA, els seus prove\u00efdors, la resta d\u2019usuaris o en general de qualsevol tercer. Queda prohibit l\u2019acc\u00e9s al portal web aix\u00ed com el seu \u00fas als menors d\u2019edat sense el consentiment expr\u00e9s dels seus pares o representants legals.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Concretament, durant la utilitzaci\u00f3 de la web www.northwind-ca.example, l\u2019usuari s\u2019obliga a:</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">No reproduir de cap manera, ni tan sols mitjan\u00e7ant hiperenlla\u00e7, el web del CLUB ni cap dels seus continguts, si no \u00e9s amb autoritzaci\u00f3 expressa, escrita i conferida per persona del NWA amb poder suficient a tals efectes.<br> No suprimir, eludir o manipular el \"copyright\" i la resta de dades identificatives dels drets dels seus titulars incorporats als continguts, aix\u00ed com als dispositius t\u00e8cnics de protecci\u00f3, o qualsevol mecanisme d\u2019informaci\u00f3 que puguin contenir els continguts.<br> No alterar, reprogramar, modificar, adaptar ni traduir el codi font d\u2019aquesta p\u00e0gina web. Tota reproducci\u00f3 parcial o total del codi font de la p\u00e0gina web en qualsevol suport i per qualsevol ra\u00f3 es considerar\u00e0 una c\u00f2pia no autoritzada.<br> No introduir, emmagatzemar o difondre, a la web o des d'aquesta, qualsevol informaci\u00f3 o material que pugui ser difamatori, injuri\u00f3s, obsc\u00e8, amena\u00e7ador, xen\u00f2fob, incitador a la viol\u00e8ncia, a la discriminaci\u00f3 per ra\u00f3 de ra\u00e7a, sexe, ideologia, religi\u00f3 o que de qualsevol forma, atempti contra la moral, l\u2019ordre p\u00fablic, els drets fonamentals, les llibertats p\u00fabliques, l\u2019honor, la intimitat o la imatge de tercers i, en general, la normativa vigent.<br> No introduir, emmagatzemar o difondre, a la web o des d'aquesta, cap programa, dades, virus, codi o qualsevol altre dispositiu electr\u00f2nic o f\u00edsic que sigui susceptible de causar danys a la web, a qualsevol dels serveis, o a qualsevol dels equips, sistemes o xarxes del CLUB, de qualsevol altre usuari, dels patrocinadors, col\u2022laboradors, prove\u00efdors, etc. del NWA o en general a qualsevol tercer.<br> No realitzar activitats publicit\u00e0ries o d\u2019explotaci\u00f3 comercial a trav\u00e9s de la web, i no utilitzar-ne els continguts i la informaci\u00f3 per remetre publicitat, per enviar missatges amb qualsevol altre finalitat comercial, ni per recollir o emmagatzemar dades personals de tercers.<br> No utilitzar identitats falses, ni suplantar la identitat d\u2019altres en la utilitzaci\u00f3 de la web o de qualsevol dels seus serveis, incloent-hi la utilitzaci\u00f3, en el seu cas, de contrasenyes o claus d\u2019acc\u00e9s de tercers o de qualsevol altra forma.<br> No destruir, alterar, utilitzar per al seu \u00fas, inutilitzar o danyar les dades, informacions, programes o documents electr\u00f2nics del CLUB, els seus patrocinadors, col\u2022laboradors, prove\u00efdors o tercers.<br> No introduir, emmagatzemar o difondre mitjan\u00e7ant la web qualsevol contingut que infringeixi drets de propietat intel\u2022lectual, industrial o secrets empresarials de tercers, i, en general, cap contingut del qual no ostentar\u00e0, de conformitat amb la llei, el dret a posar-lo a disposici\u00f3 de tercers.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En compliment de les disposicions legals vigents, l\u2019adre\u00e7a IP dels usuaris es guarda pel per\u00edode de temps que es determina jur\u00eddicament, amb la finalitat de poder detectar el compliment de la legislaci\u00f3 vigent per part dels usuaris. En el cas que es publiquessin continguts o es fessin comentaris que es poguessin considerar faltes o delictes, els administradors de la web podran bloquejar, rastrejar o esborrar qualsevol contingut o missatge segons els criteris expressats anteriorment.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">9. Registre</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Generalment, la utilitzaci\u00f3 dels serveis de la web no exigeix la subscripci\u00f3 o el registre previ dels usuaris. Ara b\u00e9, hi ha serveis, com ara la participaci\u00f3 en concursos, sorteigs, jocs, subscripci\u00f3 a butlletins, etc. en els quals \u00e9s necessari registrar-se com a usuari de la web. Aquest registre es far\u00e0 de la manera que s\u2019indiqui expressament en el servei i les dades es tractaran \u00fanicament amb les finalitats i amb les garanties indicades a les notes legals dels formularis.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">A tals efectes, l\u2019usuari estar\u00e0 obligat a facilitar informaci\u00f3 pr\u00f2pia, certa, vera\u00e7 i l\u00edcita sobre les dades sol\u2022licitades al formulari de registre d\u2019usuari, i a mantenir-la actualitzada. L\u2019usuari ser\u00e0 l\u2019\u00fanic responsable de les manifestacions falses o inexactes que faci. Per tant, el NWA no es responsabilitza de la veracitat i l'exactitud de les dades proporcionades per l\u2019usuari.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">A m\u00e9s a m\u00e9s, si com a conseq\u00fc\u00e8ncia del registre, es dot\u00e9s l\u2019usuari d\u2019un nom d\u2019usuari concret, clau i/o contrasenya, aquest es compromet a fer-ne un \u00fas diligent i a mantenir-los en secret i a, custodiar-los, ja que s\u00f3n de car\u00e0cter personal i confidencial, i es compromet tamb\u00e9 a no cedir-ne l'\u00fas a tercers, ja sigui temporalment o permanentment, ni a permetre-hi l\u2019acc\u00e9s a persones alienes. Ser\u00e0 responsabilitat de l\u2019usuari la utilitzaci\u00f3 dels serveis per qualsevol tercer il\u2022leg\u00edtim que faci servir a tal efecte una contrasenya a causa d\u2019un \u00fas no diligent o de la p\u00e8rdua d'aquest per part de l\u2019usuari.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El CLUB vetllar\u00e0 en tot moment pels principis que regula la legislaci\u00f3 vigent en mat\u00e8ria de protecci\u00f3 de dades de car\u00e0cter personal, i recaptar\u00e0 \u00fanicament de manera obligat\u00f2ria les dades imprescindibles per oferir els serveis del portal. Garanteix en tot moment les mesures adequades per aconseguir la seguretat i la integritat previstes legalment per a cada tipus de fitxer.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">10. Exempci\u00f3 de responsabilitat del NWA</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA en cap cas ser\u00e0 responsable de les circumst\u00e0ncies que seguidament es relacionen, a t\u00edtol enunciatiu i no limitatiu, ni tampoc dels danys que se\u2019n puguin derivar, tota vegada que ni pot ni ha de garantir-les: a) possibles errors de seguretat que es poguessin produir pel fet d'utilitzar ordinadors infectats per virus inform\u00e0tics; b) \u00fas per part de tercers d\u2019elements propietat del CLUB que confonguin la seva personalitat; c) infraccions dels drets de propietat industrial i intel\u2022lectual per part de tercers; d) incompliments de tercers que puguin afectar els usuaris del web del NWA; e) manca de funcionament del web o d\u2019algun dels seus serveis per causes alienes del CLUB; f) conseq\u00fc\u00e8ncies derivades del mal funcionament del navegador o per \u00fas de versions no actualitzades d'aquest.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA no ser\u00e0 responsable de l'incompliment de les condicions d'aquest av\u00eds legal per part dels usuaris, com tampoc de l'\u00fas dels serveis i els continguts accessibles des del portal. Els danys i perjudicis que pugui causar la suplantaci\u00f3 de personalitat d'un tercer efectuada per un usuari en qualsevol comunicaci\u00f3 feta a trav\u00e9s del portal ser\u00e0 responsabilitat de qui l'hagi efectuat, ja que el CLUB no controla l'autenticitat dels continguts ni de les informacions subministrades pels usuaris del portal.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">11. Pol\u00edtica de privacitat. protecci\u00f3 de dades de car\u00e0cter personal</span></h2>\n" +
            "<p class=\"p5\"><span class=\"s1\">L'Usuari podr\u00e0 remetre al&nbsp;NORTHWIND&nbsp;ATHLETIC les seves dades de car\u00e0cter personal a trav\u00e9s dels diferents formularis que a aquest efecte apareixen incorporats a la p\u00e0gina web. Els formularis incorporen la corresponent pol\u00edtica de privacitat on se&nbsp;l'informar\u00e0&nbsp;del tractament de les seves dades de car\u00e0cter personal, les finalitats del tractament, com exercir els seus drets, etc.</span></p>\n" +
            "<p class=\"p5\"><span class=\"s1\">En qualsevol cas, si tingu\u00e9s qualsevol dubte sobre el tractament de les dades personals per part de&nbsp;NORTHWIND&nbsp;ATHLETIC, pot posar-se en contacte amb el nostre Delegat de Protecci\u00f3 de Dades, a l'adre\u00e7a postal indicada en l'apartat seg\u00fcent, a l'atenci\u00f3 de \"Delegat de protecci\u00f3 de&nbsp;Dades\", o b\u00e9 per correu electr\u00f2nic a l'adre\u00e7a dpo@northwind.example.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">12. Consultes, sugeriments, queixes o reclamacions</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Per a qualsevol suggeriment, consulta, queixa o reclamaci\u00f3, l\u2019usuari pot adre\u00e7ar-se al NWA, a trav\u00e9s dels canals de comunicaci\u00f3 actuals o futurs que determini en cada moment, tals com:</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s3\">Tel\u00e8fon: 900 000 000 (Espanya) / + 34 00 000 00 00 (fora d\u2019Espanya)</span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Correu electr\u00f2nic:&nbsp;<a href=\"mailto:oab@northwind.example\"><span class=\"s4\">oab@northwind.example</span></a></span></li>\n" +
            "<li class=\"li3\"><span class=\"s3\">Correu postal: Northwind Athletic, Example Street 1, 00000 Example City (Espanya)</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">13. Galetes</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">El NWA informa als usuaris que per millorar i facilitar la navegaci\u00f3, la web www.northwind-ca.example, utilitza dispositius d\u2019implantaci\u00f3 de galetes i d'emmagatzematge d'IP. La galeta \u00e9s un fitxer que es diposita a l\u2019equip utilitzat per l\u2019usuari, l'\u00fanic objectiu del qual \u00e9s simplificar la navegaci\u00f3 per la web (aquesta galeta no pot contenir virus ni ser executada, perqu\u00e8 no \u00e9s un fitxer actiu). La galeta nom\u00e9s pot ser llegida pel Club i per l\u2019usuari, i aquest la pot esborrar, accedint a les opcions del navegador.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">14. Legislaci\u00f3 aplicable i jurisdicci\u00f3</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Les condicions legals presents es regiran per la legislaci\u00f3 catalana, espanyola i internacional que resulti aplicable.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En el sup\u00f2sit que sorgeixi qualsevol conflicte o discrep\u00e0ncia en la interpretaci\u00f3 o l'aplicaci\u00f3 de les condicions legals presents, els jutjats o tribunals que, al seu cas, coneixeran l\u2019assumpte, seran els que disposin la normativa legal aplicable en mat\u00e8ria de jurisdicci\u00f3 competent, la qual s\u2019at\u00e9n, tractant-se de consumidors finals, al lloc del compliment de l'obligaci\u00f3 o al del domicili de l\u2019usuari.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En el cas que l\u2019usuari tingui el seu domicili fora d\u2019Espanya, o que la gesti\u00f3 consisteixi en una compravenda realitzada per una empresa, ambdues parts, se sotmeten amb ren\u00fancia expressa a qualsevol altre fur que els pogu\u00e9s correspondre, als Jutjats i Tribunals de Barcelona (Espanya).</span></p></div>\n" +
            "    </section>\n" +
            "</article>"

    /**
     * French legal notices, shown for the key "fr/notice-legale". After section 14 it ends with an
     * empty p6 paragraph that holds only &nbsp;. Some paragraphs that stand apart in the other
     * languages are merged here, so sections do not line up paragraph for paragraph.
     */
    private val legalNoticesFr = "<article class=\"static-page  \">\n" +
            "    <header class=\"static-page__header\">\n" +
            "        <h1 class=\"static-page__title\">Mentions l\u00e9gales</h1>\n" +
            "    </header>\n" +
            "    <section class=\"static-page__content-container \">\n" +
            "        <div class=\"static-page__content\" wz_dt_ref=\"true\"><h2 class=\"p1\"><span class=\"s1\">1. Propri\u00e9taire du domaine www.northwind-fr.example</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">En accord avec la Loi 34/2002, datant du 11 juillet, sur l'Information et les Services d'E-Commerce de la Soci\u00e9t\u00e9 (LSSICE), nous informons les utilisateurs que le propri\u00e9taire de ce domaine est le Northwind Athletic (nomm\u00e9 NWA par la suite ou CLUB), dont les bureaux principaux se trouvent Example Street 1, 00000 Example City, CIF G-08266298, inscrit au sein du Registre d'Entit\u00e9s Sportives de la Generalitat de Catalunya (Gouvernement Catalan) en tant que club de sport, num\u00e9ro 2.590, Volume 2, Page 295 du Livre de Registre d'Entit\u00e9s Sportives.&nbsp;</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">2. Objectif et champ d'application</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Ces conditions d'utilisation du site,&nbsp;www.northwind-fr.example,&nbsp;permettent&nbsp;d'assurer la diffusion gratuite au public et aux supporteurs du NWA, en particulier des informations sportives, institutionnelles et sociales. Nous leur proposons aussi des produits et des services offerts par le NWA, ou des partenaires/collaborateurs du Club pouvant les int\u00e9resser.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">L'utilisateur est sujet aux politiques et aux conditions correspondant \u00e0 ce site, et tout changement devra \u00eatre indiqu\u00e9. En ce sens, le NWA se r\u00e9serve le droit de r\u00e9aliser des changements sur les informations de son site, sur la configuration ou sur la pr\u00e9sentation de celui-ci, ou sur les conditions d'acc\u00e8s. Les utilisateurs seront avertis en fonction des conditions l\u00e9gales.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">L'utilisation de ce site, ainsi que la demande d'information, comprend une inscription dans certains cas. Vous pouvez aussi r\u00e9aliser des achats (comme pour des places pour les matches par exemple) et en ce sens vous devrez accepter, sans exception, les conditions g\u00e9n\u00e9rales d'achat avant de poursuivre votre demande.&nbsp;</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">3. Contenus du service</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Le CLUB ne peut garantir qu'aucune erreur ne sera pr\u00e9sente sur le site ou dans ses contenus, ainsi que les virus ou tout autre \u00e9l\u00e9ment pouvant causer des dommages sur l'ordinateur de l'utilisateur. Le NWA fera tout son possible pour corriger ses erreurs afin que l'utilisateur ne soit d\u00e9rang\u00e9 dans ses d\u00e9marches.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Le CLUB ne se porte pas responsable pour tout dommage ou interf\u00e9rence, omissions, interruptions, virus, d\u00e9fauts et/ou d\u00e9connections lors d'op\u00e9rations avec l'appareil \u00e9lectronique de l'utilisateur, ou de ses dispositifs n'entra\u00eenant par la responsabilit\u00e9 du NWA, ou pour tout probl\u00e8me provoquant un retard sur le serveur, des bugs ou des ralentissements sur la navigation dues \u00e0 votre connexion et non attribuables au CLUB mais \u00e0 l'utilisateur, \u00e0 un tiers ou \u00e0 un cas de force majeure.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">4. Informations fournies sur le site</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">S'il devait y avoir une erreur dans les informations contenues dans le site, elle serait corrig\u00e9e imm\u00e9diatement. De m\u00eame, une partie du contenu du site peut \u00eatre provisoire et varier par la suite.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">5. Propri\u00e9t\u00e9 intellectuelle et industrielle </span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Les textes, images, logos, symboles d'identit\u00e9, sons, animations, vid\u00e9os, codes sources et autres contenus inclus sur le site sont la propri\u00e9t\u00e9 du CLUB. Dans certains cas, ils peuvent \u00eatre exploit\u00e9s ou utilis\u00e9s, et \u00e0 cet \u00e9gard, ils sont prot\u00e9g\u00e9s par la l\u00e9gislation nationale et internationale applicable en mati\u00e8re de propri\u00e9t\u00e9 intellectuelle et industrielle. Par cons\u00e9quent, l'exploitation totale ou partielle de tout contenu (texte, logo, images, sch\u00e9ma, etc.) apparaissant sur le site internet du NWA, ainsi que toute copie, reproduction, adaptation, modification ou transformation du contenu est strictement interdite sauf autorisation pr\u00e9alable du CLUB, qui, en toutes circonstances, doit \u00eatre r\u00e9dig\u00e9e.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">6. Hyperliens et / ou liens</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Parmi ses contenus, le site internet de NWA comprend des liens vers d'autres sites g\u00e9r\u00e9s par des tiers afin de faciliter l'acc\u00e8s de l'utilisateur aux informations sur Internet. Cependant, le CLUB ne peut \u00eatre tenu responsable de l'existence de liens provenant de sites internet de tiers vers d'autres pages qui ne sont pas associ\u00e9s au NWA. Les liens pr\u00e9sents sur le site Web du CLUB sont propos\u00e9s \u00e0 l'utilisateur du site internet du NWA \u00e0 titre informatif, mais en aucun cas cela n'implique que le CLUB soit garant ou offre d'un service et / ou de l'information qui pourrait \u00eatre offert par des tiers via ces liens.&nbsp;</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En ce sens, le NWA ne sera pas tenu responsable des services et/ou des informations qui sont fournis sur un site internet dont le lien est compris sur son propre site. Le CLUB ne contr\u00f4le ni n'exerce aucune forme de surveillance lorsqu'un lien est pr\u00e9sent sur le site www.northwind-fr.example. Cependant, l'utilisation de liens vers d'autres sites ne suppose en aucune fa\u00e7on la responsabilit\u00e9 ou l'appropriation du contenu de ces sites, et il n'existe aucune forme de supervision, d'appropriation de tout changement ou information concernant le site. Le NWA conseille aux utilisateurs des autres sites de lire toutes les conditions l\u00e9gales qui sont pr\u00e9sent\u00e9es sur ces sites. La pr\u00e9sence de sites internet n'appartenant pas au CLUB \u00e0 travers des liens hypertextes \u00e0 des fins publicitaires, commerciales ou associatives sans son consentement et/ou autorisation pr\u00e9alable est strictement interdite.&nbsp;</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Dans tous les cas, l'existence de liens hypertextes sur des sites n'appartenant pas au CLUB n'implique en aucun cas l'existence de relations commerciales, commerciales ou autres avec le propri\u00e9taire du site qui cr\u00e9e le lien hypertexte, ni aucune acceptation par le CLUB de ses contenus, opinions ou services.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">7. Responsabilit\u00e9 concernant le contenu des hyperliens</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Le NWA d\u00e9cline toute responsabilit\u00e9 en cas de dommage pouvant \u00eatre caus\u00e9 par :</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s1\">Fonctionnement, panne ou accessibilit\u00e9 des sites pr\u00e9sents sur sa page officielle .</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">La maintenance de toute information, contenu ou service existant sur les sites pr\u00e9sents sur sa page officielle.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Le contenu ou la divulgation d'informations ou de services existant sur ces sites.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">La qualit\u00e9, la l\u00e9galit\u00e9 ou la fiabilit\u00e9 du contenu et des services existant sur les sites pr\u00e9sents sur sa page officielle.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Violation de la loi, de la moralit\u00e9 ou des bonnes pratiques \u00e0 la suite de la divulgation, du stockage et des contenus de tiers.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Violation du droit d'auteur intellectuel ou industriel, des droits sur l'honneur, des droits \u00e0 l'intimit\u00e9 personnelle, des droits familiaux, des droits \u00e0 l'image personnelle ou des droits relatifs \u00e0 la communication de renseignements personnels par des tiers.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">R\u00e9alisation d'actes de concurrence d\u00e9loyale ou de publicit\u00e9 ill\u00e9gale.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Ces contenus ne sont pas v\u00e9ridiques, pr\u00e9cis ou \u00e0 jour.</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">8. Conditions d'utilisation du site par les utilisateurs </span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">L'acc\u00e8s au site www.northwind-fr.example&nbsp;est du plein gr\u00e9 de l'utilisateur. En g\u00e9n\u00e9ral, il accepte d'utiliser le site internet, ainsi que les contenus et services qu'il offre, de mani\u00e8re raisonnable, correcte et l\u00e9gale, tout en se conformant aux conditions g\u00e9n\u00e9rales et en s'abstenant d'utiliser le site internet de mani\u00e8re \u00e0 pr\u00e9venir, endommager ou d\u00e9t\u00e9riorer son fonctionnement normal, ou les droits et obligations du NWA, de ses fournisseurs, des autres utilisateurs et, en g\u00e9n\u00e9ral , un tiers. Les mineurs ne peuvent pas acc\u00e9der ou utiliser le site sans le consentement de leurs parents ou tuteurs l\u00e9gaux. En particulier, lors de l'utilisation du site www.northwind-fr.example utilisateur s'engage \u00e0 ne pas : </span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s1\">Reproduire de quelque mani\u00e8re que ce soit, m\u00eame sous la forme d'un hyperlien, le site officiel du Club ou tout son contenu, \u00e0 moins que cela ne soit fait avec l'autorisation, \u00e9crite du NWA faisant autorit\u00e9.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Ne pas supprimer ou d\u00e9tourner les droits ou d'autres d\u00e9tails identifiant les droits de ses propri\u00e9taires inclus dans le contenu, ou les syst\u00e8mes de protection techniques, ou tout autre m\u00e9canisme d'information pouvant contenir le contenu.&nbsp;</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Modifier, reprogrammer, modifier, adapter ou traduire tout code source de ce site. Toute reproduction partielle ou totale du code source du site sur un support et pour quelque raison que ce soit sera consid\u00e9r\u00e9e comme une copie non autoris\u00e9e.&nbsp;</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Entrer, stocker ou divulguer sur le site, toute information ou tout mat\u00e9riel pouvant \u00eatre diffamatoire, injurieux, obsc\u00e8ne, mena\u00e7ant, x\u00e9nophobe, incitant \u00e0 la violence, discriminatoire en termes de race, de sexe, d'id\u00e9ologie, de religion ou de toute autre forme, ou tout affront \u00e0 la moralit\u00e9, \u00e0 l'ordre public, aux droits fondamentaux, \u00e0 la libert\u00e9 publique, \u00e0 l'honneur, \u00e0 l'intimit\u00e9, \u00e0 l'image de tiers ou, en g\u00e9n\u00e9ral, \u00e0 la l\u00e9gislation applicable.&nbsp;</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Entrer, stocker ou divulguer sur ou \u00e0 partir du site, tout programme, donn\u00e9es, virus, code ou tout autre appareil \u00e9lectronique ou physique susceptible de causer des dommages au site ou \u00e0 tout \u00e9quipement, syst\u00e8me ou r\u00e9seau du CLUB, ou tout autre utilisateur, ou aux sponsors, collaborateurs, fournisseurs, etc. de NWA, ou, en g\u00e9n\u00e9ral, \u00e0 un tiers.&nbsp;</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Effectuer des actions \u00e0 des fins publicitaires ou commerciales \u00e0 l'aide de ce site, ou utiliser le contenu ou les informations de celui-ci pour diffuser de la publicit\u00e9 ou pour envoyer des messages \u00e0 des fins commerciales ou pour collecter et stocker des donn\u00e9es personnelles de tiers.</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Utiliser de fausses identit\u00e9s ou prendre l'identit\u00e9 d'autres personnes lors de l'utilisation du site ou de mots de passe, ou de codes d'acc\u00e8s similaires.&nbsp;</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">D\u00e9truire, alt\u00e9rer, utiliser \u00e0 ses propres fins, rendre inutilisable ou endommager les donn\u00e9es, informations, programmes ou documents \u00e9lectroniques du CLUB, ou ceux de ses sponsors, collaborateurs, fournisseurs ou tiers.&nbsp;</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">Entrer, stocker ou divulguer via le site internet tout contenu qui enfreint la loi sur la propri\u00e9t\u00e9 intellectuelle ou industrielle, ou les secrets commerciaux de tiers, et en g\u00e9n\u00e9ral tout contenu pour lequel l'utilisateur n'a pas l\u00e9galement le droit de fournir \u00e0 des tiers. Conform\u00e9ment aux dispositions l\u00e9gales en vigueur, les adresses IP des utilisateurs doivent \u00eatre stock\u00e9es pendant la p\u00e9riode de temps d\u00e9termin\u00e9e par la loi, afin de pouvoir d\u00e9tecter la conformit\u00e9 de la l\u00e9gislation applicable avec les utilisateurs. Si le contenu est publi\u00e9 ou si des commentaires qui pourraient \u00eatre consid\u00e9r\u00e9s comme des violations ou des crimes le sont, les administrateurs du site peuvent bloquer, porter plainte ou supprimer tout contenu ou message en conformit\u00e9 avec les crit\u00e8res susmentionn\u00e9s.</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">9. Inscription</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">G\u00e9n\u00e9ralement, l'utilisation des services du site ne n\u00e9cessite pas d'inscription pr\u00e9alable ou d'abonnement par les utilisateurs. Cependant, il existe des services, tels que la participation \u00e0 des sondages, des tirages au sort et des jeux, ou des abonnements \u00e0 des newletters, etc. o\u00f9 il est n\u00e9cessaire de s'inscrire en tant qu'utilisateur. Cette inscription doit \u00eatre effectu\u00e9e, comme indiqu\u00e9, dans le service et les donn\u00e9es fournies ne seront utilis\u00e9es qu'\u00e0 des fins et sous les garanties indiqu\u00e9es dans les mentions l\u00e9gales contenues dans les formulaires d'inscription ou les instructions.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En ce sens, l'utilisateur doit fournir des informations qui lui sont propres, correctes, v\u00e9ridiques et licites comme demand\u00e9 sur le formulaire d'inscription de l'utilisateur, et doit garder ces informations \u00e0 jour. L'utilisateur est le seul responsable de toute d\u00e9claration fausse ou impr\u00e9cise qui est faite. Par cons\u00e9quent, le NWA ne peut \u00eatre tenu responsable de la v\u00e9racit\u00e9 ou de l'exactitude des donn\u00e9es fournies par les utilisateurs.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En outre, si apr\u00e8s s'\u00eatre enregistr\u00e9, un utilisateur re\u00e7oit un nom, un code et / ou un mot de passe sp\u00e9cifique, il accepte d'en faire bon usage et de le garder secret. L'utilisateur s'engage \u00e0 ne pas en transf\u00e9rer l'utilisation \u00e0 une tierce personne, ni de mani\u00e8re temporaire ni permanente, ni \u00e0 permettre l'acc\u00e8s \u00e0 d'autres personnes. L'utilisateur est responsable de l'utilisation des services par tout tiers ill\u00e9gitime d'un mot de passe \u00e0 la suite d'une mauvaise utilisation ou la perte de la part de l'utilisateur.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Le CLUB doit s'assurer \u00e0 tout moment que les principes r\u00e9gis par la l\u00e9gislation applicable en mati\u00e8re de protection des donn\u00e9es \u00e0 caract\u00e8re personnel sont respect\u00e9s, en rendant obligatoire uniquement la fourniture de donn\u00e9es essentielles pour offrir les services du site et garantir en tout temps les mesures ad\u00e9quates pour assurer la s\u00e9curit\u00e9 et l'int\u00e9grit\u00e9, conform\u00e9ment aux exigences l\u00e9gales pour chaque type de dossier.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">10. Dispense de responsabilit\u00e9 du NWA</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">En aucun cas, NWA n'est responsable de l'un des types de circonstances \u00e9num\u00e9r\u00e9s ci-dessous, qui servent d'exemples \u00e0 des fins d'illustration seulement, ou de tout dommage qui pourrait en d\u00e9couler, contre lequel elle ne peut et n'est pas tenue de fournir une garantie: a) Les erreurs de s\u00e9curit\u00e9 possibles qui peuvent \u00eatre produites \u00e0 la suite de l'utilisation d'ordinateurs infect\u00e9s par un virus; b) l'utilisation par des tiers d'\u00e9l\u00e9ments appartenant au CLUB qui entra\u00eenent une confusion d'identit\u00e9; c) violation du droit d'auteur industriel et intellectuel par des tiers; d) le non-respect de la part de tiers pouvant affecter les utilisateurs du site du NWA; e) le site Web ou l'un de ses services ne fonctionne pas correctement pour des causes non imputables au CLUB; f) les cons\u00e9quences d\u00e9riv\u00e9es d'un navigateur d\u00e9faillant ou l'utilisation de versions caduques de celui-ci.</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Le NWA ne peut \u00eatre tenu responsable de la violation par ses utilisateurs des conditions contenues dans cette notice l\u00e9gale, ou de l'utilisation des services et contenus accessibles via ce site. Tout dommage qui pourrait \u00eatre caus\u00e9 par un utilisateur adoptant la personnalit\u00e9 d'un tiers dans toute communication faite via ce site sera de la responsabilit\u00e9 de la personne qui l'a fait, car le CLUB ne peut pas contr\u00f4ler l'authenticit\u00e9 des contenus ou des informations fournies par les utilisateurs du site.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">11. Politique de confidentialit\u00e9. Protection des donn\u00e9es \u00e0 caract\u00e8re personnel</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">L'utilisateur peut \u00eatre amen\u00e9 \u00e0 envoyer au NORTHWIND ATHLETIC ses donn\u00e9es personnelles \u00e0 travers diff\u00e9rents formulaires compris sur le site. Ces formulaires incluent la politique de confidentialit\u00e9 correspondante dans laquelle le traitement des donn\u00e9es personnelles de l'utilisateur est rapport\u00e9, ainsi que les objectifs du traitement, comment les droits peuvent \u00eatre exerc\u00e9s, etc.</span></p>\n" +
            "<p class=\"p4\"><span class=\"s1\">En tout cas, si vous avez des doutes ou des questions sur le traitement des donn\u00e9es personnelles par le NORTHWIND ATHLETIC, vous pouvez contacter notre d\u00e9l\u00e9gu\u00e9 \u00e0 la protection des donn\u00e9es en \u00e9crivant \u00e0 l'adresse postale indiqu\u00e9e dans la section suivante, \u00e0 l'attention du \"Delegado de Protecci\u00f3n de Datos \", ou en envoyant un email \u00e0 <a href=\"mailto:dpo@northwind.example\"><span class=\"s5\">dpo@northwind.example</span></a>.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">12. Requ\u00eates, suggestions, plaintes ou r\u00e9clamations</span></h2>\n" +
            "<p class=\"p4\"><span class=\"s1\">Pour toute suggestion, requ\u00eate ou r\u00e9clamation, les utilisateurs peuvent contacter le NWA via n'importe quel canal de communication actuel :</span></p>\n" +
            "<ul class=\"ul1\">\n" +
            "<li class=\"li3\"><span class=\"s1\">&nbsp;T\u00e9l\u00e9phone: 900 000 000 (Espagne) / + 34 00 000 00 00 (depuis l'\u00e9tranger)&nbsp;</span></li>\n" +
            "<li class=\"li5\"><span class=\"s7\">Email: <a href=\"mailto:oab@northwind.example\"><span class=\"s2\">oab@northwind.example</span></a>&nbsp;</span></li>\n" +
            "<li class=\"li3\"><span class=\"s1\">&nbsp;Courrier : Northwind Athletic, Example Street 1, 00000 Example City (Espanya)</span></li>\n" +
            "</ul>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">13. Cookies </span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Le NWA d\u00e9clare qu'afin d'am\u00e9liorer et de faciliter la navigation, le site www.northwind-fr.example utilise des cookies et le stockage IP. Le cookie est un fichier qui est d\u00e9pos\u00e9 dans le syst\u00e8me de l'utilisateur et qui est utilis\u00e9 pour faciliter la navigation sur le site (un cookie ne peut pas contenir de virus ou \u00eatre ex\u00e9cut\u00e9, car il ne s'agit pas d'un fichier actif). Ce cookie ne peut \u00eatre lu que par le Club et par l'utilisateur, et peut \u00eatre supprim\u00e9 en acc\u00e9dant aux options du navigateur.</span></p>\n" +
            "<h2 class=\"p1\"><span class=\"s1\">14. L\u00e9gislation applicable et juridiction</span></h2>\n" +
            "<p class=\"p2\"><span class=\"s1\">Les conditions actuelles doivent \u00eatre r\u00e9gies par la l\u00e9gislation catalane, espagnole et internationale en vigueur.&nbsp;</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">En cas de conflit ou de divergence quant \u00e0 l'interpr\u00e9tation ou l'application de ces conditions l\u00e9gales, les tribunaux qui traitent le cas sont ceux pr\u00e9vus par la l\u00e9gislation en vigueur en mati\u00e8re de juridiction comp\u00e9tente, en ce qui concerne les consommateurs finaux , \u00e0 la place du respect de l'obligation ou de l'adresse de l'utilisateur.&nbsp;</span></p>\n" +
            "<p class=\"p2\"><span class=\"s1\">Si l'utilisateur r\u00e9side en dehors de l'Espagne, ou si le cas consiste en une transaction effectu\u00e9e par une entreprise, les deux parties doivent se soumettre aux tribunaux de Barcelone (Espagne) .</span></p>\n" +
            "<p class=\"p6\">&nbsp;</p></div>\n" +
            "    </section>\n" +
            "</article>"

    /**
     * Returns the page key the caller put under the "KEY_TEXT" extra, or "" when there is none;
     * the result is never null. Example: an intent started with no extras at all has null extras,
     * the safe call yields null, and the elvis turns it into "". onCreate then takes the branch
     * that hides the web view. onCreate calls this twice, once for the emptiness test and once to
     * pick the page. Each call reads the intent again, so both see the same value unless the
     * intent is replaced in between.
     */
    fun getKeyText(): String {
        // Three layers of fallback give the empty-string default. "?." handles a null intent or a
        // null extras Bundle. Bundle.getString(key, default) returns "" when the key is missing,
        // when the value under it is not a String, or when null was stored explicitly. The final
        // "?: ""” covers the remaining null from the safe-call chain.
        return intent?.extras?.getString(
            "KEY_TEXT",
            ""
        ) ?: ""
    }

    /**
     * Builds the whole screen in one pass. It calls super, inflates and attaches the layout, then
     * decides the body from the key. Finally it sets the toolbar title and navigation action,
     * which happen whether or not a key was given. Nothing here depends on savedInstanceState.
     * After a configuration change the activity is recreated from the same intent, so the same key
     * and title are read again and the page reloads from scratch, with scroll position not
     * restored by this code.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before the rest of the method, because ComponentActivity sets up its lifecycle
        // and saved-state handling here. Leaving this call out makes the platform throw when
        // onCreate returns. The later setContentView and the binding's inflation through
        // layoutInflater also rely on the activity being fully created.
        super.onCreate(savedInstanceState)
        // The window shows the binding's views, so the page and title set below are the ones seen.
        setContentView(binding.root)
        // Any non-empty key takes this branch, including one that matches none of the eight slugs
        // or is only whitespace. Such a key still makes the web view visible and loads a document
        // with an empty body. Only an absent or empty KEY_TEXT hides the web view. In that case
        // helpCentreMessage keeps whatever text the layout gave it, since only this branch touches
        // that view.
        if (getKeyText().isNotEmpty()) {
            // Blanks the message text view whenever a page is shown, so it does not display its
            // layout text alongside the HTML. Only its text changes; the view keeps its visibility
            // and any space it takes up, as decided by the layout.
            binding.helpCentreMessage.text = ""
            // Set explicitly in both branches, so the web view's final visibility depends only on
            // whether a key was passed, not on its initial state in the layout.
            binding.temporalHtml.visibility = View.VISIBLE
            // Picks the bundled page for the requested content key; unknown keys show an empty page.
            val message = when (getKeyText()) {
                "en/privacy-policy" -> privacyPolicyEn
                "es/politica-privacidad" -> privacyPolicyEs
                "ca/politica-privacitat" -> privacyPolicyCa
                "fr/politique-confidentialite" -> privacyPolicyFr
                "en/legal-notices" -> legalNoticesEn
                "es/legal-notices" -> legalNoticesEs
                "ca/avis-legal" -> legalNoticesCa
                "fr/notice-legale" -> legalNoticesFr
                else -> ""
            }
            binding.temporalHtml.loadDataWithBaseURL(null, htmlHead + message + htmlFoot, "text/html", "UTF-8", null)
        } else {
            // GONE removes the web view from layout, so it takes no space; INVISIBLE would keep
            // the space empty. No page is loaded in this branch, so the screen shows the message
            // view's layout text and the toolbar.
            binding.temporalHtml.visibility = View.GONE
        }
        // The title comes from the "KEY_TITLE" extra and falls back to "" in the same way
        // getKeyText does, so a missing title leaves the toolbar with an empty title rather than
        // null. Title and navigation listener are set after the body branch and apply whether or
        // not a page was loaded. They do not depend on KEY_TEXT, so a caller can pass a title with
        // no page or a page with no title.
        binding.toolbar
            .apply { title = intent?.extras?.getString("KEY_TITLE", "") ?: ""
                // Inside apply, this is the toolbar; finish() is the activity's. Each onCreate
                // installs a new listener, which replaces any earlier navigation listener on the
                // toolbar.
                setNavigationOnClickListener { finish() }
            }
    }

    /**
     * Ends the screen on back even when something else claims the back press. The call to super
     * lets the activity's back-press dispatcher run any registered callbacks first. When none are
     * registered, the dispatcher's default finishes the activity.
     */
    override fun onBackPressed() {
        // Runs the standard handling first, so any component that registered a back callback with
        // this activity still receives the event before the screen is closed.
        super.onBackPressed()
        // Closes the activity even when a registered callback consumed the press in the call above
        // and did not finish it. The back key therefore closes this screen in every case, the same
        // outcome as the toolbar navigation button.
        finish()
    }

    /**
     * Inflation is deferred to first access because layoutInflater needs the activity's context,
     * which is not attached yet while fields are initialised in the constructor. The first access
     * is the setContentView call in onCreate. The layout is inflated once per instance, and every
     * later use of binding returns the same views. LazyThreadSafetyMode.NONE skips locking, which
     * holds only while every access happens on one thread, as it does for the main-thread calls in
     * onCreate. Touching binding before onCreate would inflate with no context.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { layoutInflater.let(HelpCentreBinding::inflate) }

    /**
     * Holds members reachable through the class name without an instance, such as
     * TemporalActivity.DEFAULT_FLAGS.
     */
    companion object {
        /**
         * A compile-time constant, so Kotlin copies the value 0 into each use site. Callers
         * compiled against an old value keep that value until they are recompiled.
         */
        const val DEFAULT_FLAGS = 0
    }
}
